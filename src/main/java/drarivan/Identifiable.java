package drarivan;

/**
 * Defines the methods used by the serialization classes to identify an object.
 */
public interface Identifiable {

  public DatasetKey getIdentity();

  public void setIdentity(DatasetKey key);

}// End of interface.
