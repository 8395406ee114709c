package drarivan;

/**
 * Defines the datasets identifiers. This key class is compound of an ID
 * that identifies the specific object, and a group. It also holds a short description
 * and the metadata description of the dataset.
 * Keys are sorted by their text representation.
 */
public final class DatasetKey implements Comparable{
    
  // Unique dataset identifiers.
  /** The identifier value. */
  private String id;
  /** The identifiers group value. */
  private String group;
  /** The Short Description of the Dataset. */
  private String shortDescription;
  /** The main description of the  dataset element. Use to initialize the description found in the dataset xml meadata section. */
  private KeyValueMap metadata;
  /** Identifies if the identifier is displayeds as a short description or as a group/ label id. */
  private boolean displayed;
  
  //<editor-fold defaultstate="collapsed" desc=" Constructor ">
  /**
   * Initalize an identifier with the given id and group.
   * @param id The identifier.
   * @param group The id of the group.
   */
  public DatasetKey(String id, String group){
    super();
    // Every key starts with an empty metadata map, never null.
    this.metadata = new KeyValueMap();
    this.id = null;
    this.group = null;
    this.shortDescription = null;
    this.displayed = false;
    // The setters validate and normalize id and group, so both are never null after construction.
    setId(id);
    setGroup(group);
  }

  /**
   * Initalize an identifier with the given id, group and short description.
   * @param id The identifier.
   * @param group The id of the group.
   * @param description Teh identifiers short description.
   */
  public DatasetKey(String id, String group, String description){
    super();
    this.metadata = new KeyValueMap();
    this.id = null;
    this.group = null;
    this.shortDescription = null;
    this.displayed = false;
    setId(id);
    setGroup(group);
    setShortDescription(description);
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" Encapsulators ">
  /** @return Returns the identifiers value. */
  public final String getId(){
    return id;
  }
  
  /**
   * Changes the dataset unique identifier, which is
   * unique for the group. id used the UPPER CASE format.
   * @param id The identifiers value.
   * @throws java.lang.IllegalArgumentException Throws IlegalArgumentException
   * on invalid vaues on the given argument (null, EMPTY STRING ...).
   */
  public final void setId(String id)
  throws IllegalArgumentException{
    if (id == null || id.trim().equals(""))
      throw new IllegalArgumentException("Null ID argument.");
    // Stored trimmed and upper-cased, so " a1 " becomes "A1".
    this.id = id.trim().toUpperCase();
  }
  
  /** @return Returns the identifiers group. */
  public final String getGroup(){
    return group;
  }
  
  /**
   * Defines the group of this dataset. Internally,
   * the group id is stored inb UPPER CASE format.
   * @param group The identifier group.
   * @throws java.lang.IllegalArgumentException Throws IlegalArgumentException
   * on invalid vaues on the given argument (null, EMPTY STRING ...).
   */
  public final void setGroup(String group)
  throws IllegalArgumentException{
    if (group == null || group.trim().equals("")){
      throw new IllegalArgumentException("Null group argument.");
    } else {
      this.group = group.trim().toUpperCase();
    }
  }

  /** @return Returns the metadata description of the dataset. */
  public final KeyValueMap getMetadata() {
    return metadata;
  }

  /**
   * Defines the metadata description of the element.
   * @param description The metadata description.
   */
  public final void setMetadata(KeyValueMap description){
    // A null description is accepted here, and the writer would then fail on it.
    this.metadata = description;
  }

  /** @return Returns the short description of the dataset. */
  public final String getShortDescription(){
    return shortDescription;
  }

  /**
   * Defines the short description of the dataset.
   * @param name The description name
   */
  public final void setShortDescription(String name){
    // Accepted as given, including null or empty.
    this.shortDescription = name;
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" General ">
  /**
   * Tests if this identifier is equal to given
   * identifier object. Two identifiers are equal if their ids and groups
   * match, ignoring case.
   * @param obj The identifier to be compared.
   * @return Returns boolean value of the comparision.
   */
  @Override
  public final boolean equals(Object obj){
    if (obj instanceof DatasetKey){
      DatasetKey identifier = (DatasetKey)obj;
      // id and group are already upper-cased, so ignoring case changes nothing here.
      if (!this.id.equalsIgnoreCase(identifier.id))
        return false;
      if (!this.group.equalsIgnoreCase(identifier.group))
        return false;
      return true;
    } else {
      return false;
    }
  }

  // Defines if toString shows only the short description.
  public final void setDisplayed(boolean displayed){
    this.displayed = displayed;
  }

  /** outputs the display representation of this identifier object. */
  @Override
  public final String toString(){
    // Displayed keys show only the short description when it is present, otherwise "[ID:GROUP]".
    if (displayed){
      if (shortDescription == null){
        StringBuilder textIdentifier =  new StringBuilder();
        textIdentifier.append("[");
        textIdentifier.append(id);
        textIdentifier.append(":");
        textIdentifier.append(group);
        textIdentifier.append("]");
        return textIdentifier.toString();
      } else {
        return shortDescription ;
      }
    } else {
      StringBuilder textIdentifier =  new StringBuilder();
      // Otherwise for example "Sales  [A1:DEFAULT]": description, two spaces, then the key.
      textIdentifier.append((shortDescription == null)? "" : shortDescription + "  ");
      textIdentifier.append("[");
      textIdentifier.append(id);
      textIdentifier.append(":");
      textIdentifier.append(group);
      textIdentifier.append("]");
      return textIdentifier.toString();
    }
  }
  
  /**
   * Returns a hash code computed from the id and the group.
   * @return Returns the hash code of this identifier.
   */
  @Override
  public final int hashCode(){
    // Built from id and group only, the same fields equals compares.
    StringBuilder keyID = new StringBuilder();
    keyID.append(id);
    keyID.append(":");
    keyID.append(group);
    return keyID.toString().hashCode();
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" Comparable implementation ">
  /**
   * Compares and sorts this Identifiable object by the equality of its toString value and the given object
   * ToString value.
   * @param obj The other object.
   * @return the minor/ equal/ greater value.
   */
  @Override
  public final int compareTo(Object obj) {
    DatasetKey other = (DatasetKey)obj;
    // The order follows toString and so includes the short description and display flag; keys that
    // are equal may still compare as different.
    return this.toString().compareTo(other.toString());
  }
  //</editor-fold>

}// End of class.
