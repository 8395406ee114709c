/*
 * Converts a ChartDescriptor to and from an XML document whose Layout root element carries the
 * dataset key as id, group and description attributes, with the chart saved beneath it by the
 * chart serializer. read parses the stream, rebuilds the key from those attributes and keeps only
 * the first chart that loadCharts returns. write builds the same shape and hands it to
 * MenuFactory.writeXml with UTF-8. readIdentifier leaves the stream to a separate
 * IdentifierParser.
 */
package drarivan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads and writes chart layouts (ChartDescriptor) as XML: a Layout element holding the key of
 * the dataset the layout belongs to and the chart written by the chart serializer.
 */
public final class LayoutSerializer implements DatasetSerializer {

	private ChartSerializer chartSerializer;

	public LayoutSerializer(ChartSerializer chartSerializer) {
		this.chartSerializer = chartSerializer;
	}

	@Override
	public Identifiable read(InputStream src)
			throws IOException, IllegalAccessException, InstantiationException, ParserConfigurationException, SAXException {
		Element layoutNode = parse(src);
		// An empty chart array from loadCharts throws ArrayIndexOutOfBoundsException here.
		return new ChartDescriptor(readKey(layoutNode), chartSerializer.loadCharts(layoutNode)[0]);
	}

	@Override
	public DatasetKey readIdentifier(InputStream src) throws IOException, ParserConfigurationException, SAXException {
		return new IdentifierParser().parseIdentifier(src);
	}

	@Override
	public void write(Identifiable dataContainer, OutputStream target) throws IOException, ParserConfigurationException {
		// The cast throws ClassCastException for any Identifiable that is not a ChartDescriptor.
		ChartDescriptor layout = (ChartDescriptor) dataContainer;
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element layoutNode = (Element) document.appendChild(document.createElement("Layout"));
		DatasetKey key = layout.getIdentity();
		layoutNode.setAttribute("id", key.getId());
		layoutNode.setAttribute("group", key.getGroup());
		layoutNode.setAttribute("description", key.getShortDescription());
		chartSerializer.saveCharts(layoutNode, layout.getChart());
		MenuFactory.writeXml(document, target, "UTF-8", null);
	}

	/**
	 * Returns the root element, expected to be the Layout element written by write, though its
	 * name is not checked.
	 */
	private static Element parse(InputStream src) throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// External entities and DTDs are never loaded from layout files.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return factory.newDocumentBuilder().parse(new InputSource(src)).getDocumentElement();
	}

	private static DatasetKey readKey(Element layoutNode) {
		// The short description is set separately because the DatasetKey constructor takes only id
		// and group.
		DatasetKey key = new DatasetKey(layoutNode.getAttribute("id"), layoutNode.getAttribute("group"));
		key.setShortDescription(layoutNode.getAttribute("description"));
		return key;
	}
}
