package drarivan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *
 * Provides the implementation of the default dataset serializer. This class uses a XML format to
 * write datasets to a stream or to read them from it. The data rows are stored as delimited text
 * inside the Data element of the document.
 *
 */
public final class DatasetXmlFormat extends ClassRegistry {
  
  /**
   * Reads the Description sections of a dataset document; only the first one it returns is used by
   * parseDatasetXml.
   */
  private DescriptionReader descriptionParser;
  
  /** Creates a new instance and loads the default type registrations. */
  public DatasetXmlFormat() {
    super();
    descriptionParser = new DescriptionReader();
    
    // Must run after super() so that getDefaults() and getClasses() hold the type registrations
    // before any read or write.
    loadDefaults();
  }
  
  //<editor-fold defaultstate="collapsed" desc=" XML Serialization code ">
  /**
   *
   * Writes the given dataset to the given output stream as a XML string in UTF-8 format.
   *
   * @param dataset The dataset to write.
   * @param destination The destination stream of the serialized data.
   * @throws java.io.IOException Throws a IOException if there is a problem with the
   * destination stream.
   * @throws javax.xml.parsers.ParserConfigurationException Throws the parser expection thrown by the XML parser
   * if any.
   */
  private synchronized void writeDataset(Dataset dataset, OutputStream destination)
  throws IOException, ParserConfigurationException {
    writeDatasetWithEncoding(dataset, destination, "UTF-8");
  }
  
  /**
   *
   * Writes the given dataset to the given output stream as a XML string using the given encoding.
   *
   * @param dataset The dataset to write.
   * @param destination The destination stream of the serialized data.
   * @param encoding The name of the character encoding to be used.
   * @throws java.io.IOException Throws a IOException if there is a problem with the
   * destination stream.
   * @throws javax.xml.parsers.ParserConfigurationException Throws the parser expection thrown by the XML parser
   * if any.
   */
  private synchronized void writeDatasetWithEncoding(Dataset dataset, OutputStream destination, String encoding)
  throws IOException, ParserConfigurationException {
    // Uses the fabric of the given factory to create a new document.
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder = factory.newDocumentBuilder();
    Document dataDoc = builder.newDocument();
    // Adds the graph node as a root element name.
    Element graphNode = (Element)dataDoc.appendChild(dataDoc.createElement("Dataset"));
    // Adding the identifier sub-component.
    if (dataset.getIdentity() != null) {
      // Only the metadata of the identity is written, as a single Description element.
      KeyValueMap[] descriptions = { dataset.getIdentity().getMetadata() };
      Element parent = graphNode;
      Document parentDocument = graphNode.getOwnerDocument();
      // Each description is written as a Description element.
      for (KeyValueMap description : descriptions) {
        // Adding descriptions.
        Map entries = description.getEntries();
        Element descriptionNode = (Element)parent.appendChild(parentDocument.createElement("Description"));
        Iterator keyIterator = entries.keySet().iterator();
        while (keyIterator.hasNext()) {
          String key = (String)keyIterator.next();
          Element entryNode = (Element)descriptionNode.appendChild(parentDocument.createElement("entry"));
          entryNode.setAttribute("key", key);
          // Each metadata pair becomes an entry element with the key as attribute and the value as
          // text.
          entryNode.setTextContent( (String)entries.get(key));
        }
      }
      // Writes id, group and short description from the identity, so a read restores the same key.
      graphNode.setAttribute("id", dataset.getIdentity().getId());
      graphNode.setAttribute("group", dataset.getIdentity().getGroup());
      graphNode.setAttribute("shortDescription", dataset.getIdentity().getShortDescription());
    } else {
      // Without an identity, the current time in milliseconds stands in as the id and the group is
      // "Default"; both are upper-cased when read back into a DatasetKey.
      graphNode.setAttribute("id", Long.toString(System.currentTimeMillis()));
      graphNode.setAttribute("group", "Default");
    }
    graphNode.setAttribute("label", dataset.getName());
    graphNode.setAttribute("type", dataset.getSeriesType());
    // Adding the information about the columns.
    Element metadataNode = (Element)graphNode.appendChild(dataDoc.createElement("Metadata"));
    // The first field is recorded as the key field; the reader matches it by name to find the key
    // column.
    DataField[] fields = dataset.getFields();
    for (int i = 0; i < fields.length; i++) {
      if (i == 0) {
        metadataNode.setAttribute("keyField", fields[0].getName());
      }
      Element column = (Element)metadataNode.appendChild(dataDoc.createElement("field"));
      // The column index lets the reader place each field at its position regardless of element
      // order.
      column.setAttribute("column", i + "");
      column.setAttribute("name", fields[i].getName());
      column.setAttribute("type", fields[i].getType().getName());
      column.setAttribute("format", fields[i].getType().getFormatPattern());
      column.setAttribute("description", fields[i].getOriginalName());
    }
    // Adding the raw data items.
    Element dataNode = (Element)graphNode.appendChild(dataDoc.createElement("Data"));
    // Rows are exported in the same field order written to the Metadata section, so column j of a
    // row matches field j.
    String[][] mainTable = TransformedData.exportTable(dataset, fields);
    // Stores the column delimiter as an attribute of the Data element: ';', or when a value holds
    // it, the first character after it that no value holds.
    char columnDelimiter = ';';
    String allValues = Arrays.deepToString(mainTable);
    while (allValues.indexOf(columnDelimiter) >= 0)
      columnDelimiter++;
    // The delimiter is stored in the document so the reader splits rows with the same character.
    dataNode.setAttribute("columnDelimiter", String.valueOf(columnDelimiter));
    for (int i = 0; i < mainTable.length; i++) {
      Element rowNode = (Element)dataNode.appendChild(dataDoc.createElement("row"));
      StringBuffer textData = new StringBuffer();
      for (int j = 0; j < mainTable[i].length; j++) {
        // No value holds the delimiter, so the reader splits the row back into the same columns.
        textData.append(mainTable[i][j]);
        // if we reached the last column of the current row, do NOT add a column delimiter at the end of it.
        textData.append( ( (j != mainTable[i].length - 1)) ? columnDelimiter : "");
      }
      // For values "1.0" and "2.5" the row text is "1.0;2.5", with no trailing delimiter.
      rowNode.setTextContent(textData.toString());
    }
    // Writes it to the given output stream.
    MenuFactory.writeXml(dataDoc, destination, encoding, null);
  }

  /**
   *
   * Parses the XML data containned in the input stream and constructs
   * a Dataset object using its contents.
   * Note: this method defines the metadata section format of dataset XML serialization
   * files.
   *
   * @param source The source input stream.
   * @return Returns The unserialized dataset object.
   * @throws java.io.IOException Throws a IOException if a problem with the
   * input stream is encountered.
   * @throws javax.xml.parsers.ParserConfigurationException Throws the parser expection thrown by the XML parser
   * if any.
   * @throws org.xml.sax.SAXException Throws the SAXException thrown by the parser, if any.
   * @throws IllegalAccessException Throws IllegalAccessException if a data type class
   * or its constructor is not accessible.
   * @throws java.lang.InstantiationException Throws InstanciationException if a requested
   * data type is an interface or abstract class.
   */
  private synchronized Dataset parseDatasetXml(InputStream source)
  throws IOException, IllegalAccessException, InstantiationException, ParserConfigurationException, SAXException {
    // Uses the fabric of the given factory to create a new document
    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
    // External entities and DTDs are never loaded from dataset files.
    builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    // Each switch disables loading of external content while parsing a dataset file.
    builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    DocumentBuilder parser = builderFactory.newDocumentBuilder();
    // The root element is taken as the Dataset element; its name is not checked.
    Document document = parser.parse(new InputSource(source));
    Element graphNode = document.getDocumentElement();
    // Reads the metadata values.
    Element metadataNode = (Element)MenuFactory.getChildElements(graphNode, "Metadata").get(0);
    List fieldNodes = MenuFactory.getChildElements(metadataNode, "field");
    DataField[] fieldArray = new DataField[fieldNodes.size()];
    int keyColumn = 0;
    for (int i = 0; i < fieldNodes.size(); i++) {
      Element fieldNode = (Element)fieldNodes.get(i);
      // Type names are upper-cased to match the keys of the default registrations.
      String dataType = fieldNode.getAttribute("type").toUpperCase();
      String fieldName = fieldNode.getAttribute("name");
      // The column attribute must be an integer in [0, field count); a gap leaves a null slot and
      // a duplicate overwrites an earlier field.
      int column = Integer.parseInt(fieldNode.getAttribute("column"));
      if (!getDefaults().containsKey(dataType)) {
        throw new IllegalArgumentException("Data type '" + dataType
                                           + "' is not supported.");
      }
      // Adds the index of the key column.
      if (fieldName.equals(metadataNode.getAttribute("keyField"))) {
        // If no field name matches keyField, column 0 is used as the key.
        keyColumn = column;
      }
      // Each field gets a fresh instance of its registered type class.
      DataType type = (DataType)( ( (Class)getDefaults().get(dataType)).newInstance());
      fieldArray[column] = new DataField(fieldName, type);
      fieldArray[column].setOriginalName(fieldNode.getAttribute("description"));
    }
    Element dataNode = (Element)MenuFactory.getChildElements(graphNode, "Data").get(0);
    List rowNodes = MenuFactory.getChildElements(dataNode, "row");
    // Every row must have exactly as many columns as there are field elements.
    String[][] dataTable = new String[rowNodes.size()][fieldArray.length];
    // The serializer of the XML file might not use the same delimiter as the current deserialization
    // method's defaults, so we need to check it.
    char columnDelimiter = (dataNode.getAttribute("columnDelimiter").charAt(0));
    // Splits each row into its column values.
    for (int i = 0; i < dataTable.length; i++) {
      Element rowNode = (Element)rowNodes.get(i);
      String rowData = rowNode.getTextContent();
      String[] rowItems = SidePanelListener.splitString(rowData, columnDelimiter);
      // A row with fewer or more values than fields stops the whole read.
      if (rowItems.length != dataTable[i].length) {
        throw new IllegalArgumentException("The row at index " + i + " must have "
                                           + dataTable[i].length + " columns");
      } else {
        for (int j = 0; j < dataTable[i].length; j++) {
          dataTable[i][j] = rowItems[j];
        }
      }
    }
    // Creates the dataset object using the data_table contents.
    Dataset newDataset = TransformedData.importTable(dataTable,
      fieldArray, keyColumn,
      getDatasetClass(graphNode.getAttribute("type")));
    // The dataset graph title.
    newDataset.setName(graphNode.getAttribute("label"));
    // Reading the metadata section data.
    DatasetKey id = new DatasetKey(graphNode.getAttribute("id"), graphNode.getAttribute("group"));
    id.setShortDescription(graphNode.getAttribute("shortDescription"));
    // An empty description list keeps the empty metadata map created by the DatasetKey
    // constructor.
    KeyValueMap[] descriptions = descriptionParser.parseDescriptions(graphNode);
    // Changes it only if something has been found.
    if (descriptions.length != 0) {
      // Only the first description section is used.
      id.setMetadata(descriptions[0]);
    }
    // The key is set last so it replaces any identity given by importTable.
    newDataset.setIdentity(id);
    return newDataset;
  }
  //</editor-fold>

  /**
   *
   * Returns the registered dataset class for the given dataset type name.
   *
   * @param typeName The name of the dataset type.
   * @return Returns the class of the requested dataset.
   */
  public final Class getDatasetClass(String typeName) {
    // The types are stored in upper case.
    String seriesType = typeName.trim().toUpperCase();
    // Checks if the readed type is suported.
    if (!seriesType.contains(seriesType)) {
      // This check never fails, since a string always contains itself; only the registry lookup
      // below rejects unknown types.
      throw new IllegalArgumentException("Dataset type '" + seriesType + "' is not supported.");
    }
    // Type names are trimmed and upper-cased first, so " series " finds the SERIES registration.
    Class classObject = (Class)getClasses().get(seriesType);
    if (classObject == null) {
      throw new IllegalArgumentException("The dataset type '" + seriesType + "' is not registred.");
    } else {
      return classObject;
    }
  }

  /**
   * Reads the identifier of the dataset stored in the given input stream.
   * @param src The input stream whery the object was serilized.
   * @return Returns the specified serilized object key.
   */
  @Override
  public final synchronized DatasetKey readIdentifier(InputStream src) {
    // The dataset identifier
    return new SeriesKeyReader().readKey(src);
  }

  /**
   * Reads the serialized data from the given input stream and constructs 
   * a Datacontainer object using its contents.
   * @param src The source input stream.
   * @return Returns the unserialized dataset object.
   * @throws java.io.IOException The method must throw an IOException if
   * a problem with the input stream was encountered during the read process. 
   */
  @Override
  public final synchronized Identifiable read(InputStream src)
  throws IOException, IllegalAccessException, InstantiationException, ParserConfigurationException, SAXException{
    // All reads go through the XML parser; exceptions of the parser pass to the caller unchanged.
    return parseDatasetXml(src);
  }

  /**
   * Writes contents of the given container in the destination output stream.
   * @param dataContainer The container to be serilized.
   * @param target The destination stream of the serialized data.
   * @throws java.io.IOException THe method must throw an IOException if a problem 
   * with the destination stream is encountered during the writing process. 
   */
  @Override
  public final synchronized void write(Identifiable dataContainer, OutputStream target)
  throws IOException, ParserConfigurationException{
    // Non-Dataset containers fail here with a ClassCastException; writes always use UTF-8.
    writeDataset((Dataset)dataContainer, target);
  }

}// End of class.
