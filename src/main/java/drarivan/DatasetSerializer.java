package drarivan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads and writes the documents kept in a DatasetStore (datasets, layouts,
 * themes).
 */
public interface DatasetSerializer {

  /**
   * Reads a whole document from the given stream.
   */
  public Identifiable read(InputStream src)
  throws IOException, IllegalAccessException, InstantiationException, ParserConfigurationException, SAXException;

  /**
   * Reads only the identifier of the document stored in the given stream.
   */
  public DatasetKey readIdentifier(InputStream src)
  throws IOException, ParserConfigurationException, SAXException;

  /**
   * Writes the given document to the given stream.
   */
  public void write(Identifiable dataContainer, OutputStream target)
  throws IOException, ParserConfigurationException;

}// End of interface.
