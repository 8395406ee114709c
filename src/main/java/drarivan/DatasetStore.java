package drarivan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * A folder of documents (datasets, layouts or themes), one file per document,
 * read and written by a DatasetSerializer. The store keeps an index of the
 * files by group and id, built by reindex from the identifiers found in the
 * files themselves. New documents are written to
 * <code>&lt;folder&gt;/&lt;GROUP&gt;/&lt;ID&gt;.&lt;extension&gt;</code>.
 */
public final class DatasetStore {

  /** The folder of the documents. */
  private File directory;
  /** The file extension of the documents, without the dot. */
  private String extension;
  /** Reads and writes the documents. */
  private DatasetSerializer serializer;
  /** Group name to (id to file). */
  private Map<String, Map<String, File>> index = new TreeMap<String, Map<String, File>>();
  /** File to the identifier read from it. */
  private Map<File, DatasetKey> keys = new HashMap<File, DatasetKey>();

  /**
   * Creates a store over the given folder.
   * @param directory The folder of the documents.
   * @param extension The file extension of the documents, without the dot.
   * @param serializer Reads and writes the documents.
   */
  public DatasetStore(File directory, String extension, DatasetSerializer serializer) {
    this.directory = directory;
    this.extension = extension;
    this.serializer = serializer;
  }

  /** @return Returns the serializer of the documents. */
  public final DatasetSerializer getSerializer() {
    return serializer;
  }

  /**
   * Rebuilds the index from all files with the store's extension under the folder.
   * Files whose identifier cannot be read are left out.
   */
  public final synchronized void reindex() {
    // Both maps are cleared, so deleted files drop out of the index.
    index.clear();
    keys.clear();
    List files = SidePanelController.findFiles(directory, ".*\\." + extension);
    for (Object file : files) {
      InputStream in = null;
      try {
        in = new FileInputStream((File) file);
        DatasetKey key = serializer.readIdentifier(in);
        if (key != null)
          addToIndex(key, (File) file);
      } catch (Exception e) {
        // An unreadable file is logged and skipped, so indexing goes on with the others.
        e.printStackTrace();
      } finally {
        close(in);
      }
    }
  }

  /**
   * Returns the group names of all indexed documents.
   */
  public final synchronized Set<String> getGroups() {
    // Returns a sorted copy, so callers cannot change the index.
    return new java.util.TreeSet<String>(index.keySet());
  }

  /**
   * Returns the ids of the documents in the given group.
   */
  public final synchronized Set<String> getIds(String group) {
    // The group is normalized the same way the index keys are stored.
    Map<String, File> ids = index.get(normalize(group));
    return ids == null ? new java.util.TreeSet<String>() : new java.util.TreeSet<String>(ids.keySet());
  }

  /**
   * Returns the short description of the given document, or null if it is not indexed.
   */
  public final synchronized String getDescription(String id, String group) {
    File file = getFile(id, group);
    // Every indexed file also has an entry in keys, because addToIndex always fills both.
    return file == null ? null : keys.get(file).getShortDescription();
  }

  /**
   * Reads the document with the given id and group.
   * @return Returns the document, or null if there is no such document.
   */
  public final synchronized Identifiable load(String id, String group)
  throws IOException, IllegalAccessException, InstantiationException, ParserConfigurationException, SAXException {
    File file = getFile(id, group);
    // A document that is not indexed is looked up at its default path, which covers files written
    // since the last reindex.
    if (file == null)
      file = getDefaultFile(normalize(id), normalize(group));
    // Returns null when no file exists at the path.
    if (!file.isFile())
      return null;
    InputStream in = new FileInputStream(file);
    try {
      return serializer.read(in);
    } finally {
      close(in);
    }
  }

  /**
   * Writes the given document to its file and adds it to the index.
   */
  public final synchronized void save(Identifiable document)
  throws IOException, ParserConfigurationException {
    DatasetKey key = document.getIdentity();
    // If the document is already indexed, its existing file is overwritten, even when that is not
    // the default path.
    File file = getFile(key.getId(), key.getGroup());
    if (file == null)
      file = getDefaultFile(key.getId(), key.getGroup());
    // Creates the group folder for a new group.
    file.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(file);
    try {
      serializer.write(document, out);
    } finally {
      out.close();
    }
    // The index is updated only after the write succeeds; on an exception it stays as it was.
    addToIndex(key, file);
  }

  private void addToIndex(DatasetKey key, File file) {
    // The id and group are used as the DatasetKey gives them, already trimmed and upper-cased.
    Map<String, File> ids = index.get(key.getGroup());
    if (ids == null) {
      ids = new TreeMap<String, File>();
      index.put(key.getGroup(), ids);
    }
    ids.put(key.getId(), file);
    // The index keeps its own copy, so later changes to the caller's key do not affect it.
    DatasetKey copy = new DatasetKey(key.getId(), key.getGroup(), key.getShortDescription());
    keys.put(file, copy);
  }

  private File getFile(String id, String group) {
    Map<String, File> ids = index.get(normalize(group));
    return ids == null ? null : ids.get(normalize(id));
  }

  private File getDefaultFile(String id, String group) throws IOException {
    // Encoding keeps names valid as file names; for example "A B" becomes "A+B" and "A/B" becomes
    // "A%2FB".
    return new File(new File(directory, URLEncoder.encode(group, "UTF-8")),
                    URLEncoder.encode(id, "UTF-8") + "." + extension);
  }

  // ids and groups are kept as DatasetKey stores them: trimmed and upper-cased
  private static String normalize(String name) {
    return name == null ? null : name.trim().toUpperCase();
  }

  private static void close(InputStream in) {
    if (in != null) {
      try {
        in.close();
      } catch (IOException e) {
        // A failure to close is only logged, so it never hides the result or error of the read.
        e.printStackTrace();
      }
    }
  }
}// End of class.
