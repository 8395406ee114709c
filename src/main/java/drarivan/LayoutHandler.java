/*
 * SAX callback that builds a DatasetKey from the id, group and description attributes of the first
 * Layout element, matched case-insensitively, then aborts the parse.
 */
package drarivan;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Provides callbacks for parsed portions of a chart descriptor XML file.
 */
final class LayoutHandler extends DefaultHandler {

	public DatasetKey identifier = null;

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {

		if (qName.equalsIgnoreCase("Layout")) {
			identifier = new DatasetKey(attributes.getValue("id"),
					attributes.getValue("group"));
			identifier.setShortDescription(attributes
					.getValue("description"));

			// The caller recognises the STOP message as a normal end.
			throw new SAXException("STOP");
		}
	}
}
