package drarivan;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads only the identifier (id, group and short description attributes of
 * the root Dataset element) of a dataset XML document.
 */
public final class SeriesKeyReader extends DefaultHandler {

	private DatasetKey identifier = null;

	/**
	 * Reads the identifier of the dataset document in the given stream. Parser
	 * errors are passed on unchecked.
	 * 
	 * @return Returns the key, or null when the document has no Dataset element.
	 */
	public synchronized DatasetKey readKey(InputStream input) {
		// Reset first, so a document without a Dataset element returns null rather than an earlier
		// key.
		identifier = null;
		try {
			// External entities and DTD loading are switched off, so parsing does not fetch
			// anything the document names. A parser that lacks any of these features fails here,
			// and the call throws IllegalArgumentException.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
			SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(new InputSource(input), this);
		} catch (SAXException e) {
			// the handler stops the parser once the Dataset element has been read
			if (!"STOP".equals(e.getMessage())) {
				throw new IllegalArgumentException(e);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		return identifier;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		// The first element named Dataset in any letter case matches, wherever it sits. Missing
		// attributes give null.
		if (qName.equalsIgnoreCase("Dataset")) {
			identifier = new DatasetKey(attributes.getValue("id"),
					attributes.getValue("group"));
			identifier.setShortDescription(attributes
					.getValue("shortDescription"));
			throw new SAXException("STOP");
		}
	}
}
