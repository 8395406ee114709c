package drarivan;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses chart descriptor information from a XML source.
 */
public final class IdentifierParser {

	public synchronized DatasetKey parseIdentifier(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// External entities and external DTDs are disabled, so parsing reads only the given
		// stream.
		factory.setFeature(
				"http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature(
				"http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature(
				"http://apache.org/xml/features/nonvalidating/load-external-dtd",
				false);

		SAXParser saxParser = factory.newSAXParser();
		LayoutHandler handler = new LayoutHandler();

		// The handler stops parsing with a "STOP" exception once the layout
		// element has been read.
		try {
			saxParser.parse(new InputSource(input), handler);
		} catch (SAXException e) {
			// Only the handler's own stop signal is swallowed; any other parse error is rethrown.
			if (!e.getMessage().equals("STOP")) {
				throw e;
			}
		}

		// Stays null when the document has no Layout element.
		return handler.identifier;
	}

}
