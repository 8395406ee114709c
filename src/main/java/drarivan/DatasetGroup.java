package drarivan;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Represents a group of datasets, stored by their identifiers.
 */
public final class DatasetGroup {
  
  // Main dataset group elements.
  /** Represents the dataset collection as a pair: key-dataset. */
  private Map series;
  /** Defines identifier of the series group. */
  private String groupId;
  
  public DatasetGroup(String groupId)
  throws IllegalArgumentException{
    super();
    // Hashtable rejects null keys and values.
    this.series = new Hashtable();
    this.groupId = null;
    if (groupId == null || groupId.trim().equals(""))
      throw new IllegalArgumentException("Invalid group mamber ID or null argument");
    // Stored upper-cased so it matches the group of a DatasetKey.
    this.groupId = groupId.trim().toUpperCase();
  }
  
  /**
   * Adds the dataset to the group. The method uses the dataset id as the key
   * to store the dataset reference.
   * @param dataset The dataset to be assigned to the group.
   */
  public final void addSeries(Identifiable dataset)
  throws IllegalArgumentException{
    DatasetKey identifier = dataset.getIdentity();
    // Non-null check in the identifier.
    if (identifier == null || identifier.getId().trim().equals("")){
      throw new IllegalArgumentException("Invalid group mamber ID or null argument");
    } else { // Checks if the group IDs match.
      if (identifier.getGroup() == null || !identifier.getGroup().equalsIgnoreCase(this.groupId)){
        throw new IllegalArgumentException("Groupe id mismatch: "+identifier.getGroup());
      } else {
        // A dataset with an id already present replaces the stored one.
        this.series.put(identifier.getId().trim().toUpperCase(), dataset);
      }
    }

  }
  
  public final Identifiable getSeries(String id){
    // The id is normalized like the stored keys.
    return (Identifiable)this.series.get(id.trim().toUpperCase());
  }
  
  public final boolean containsSeries(String id){
    // Matches ids regardless of case and surrounding spaces.
    return this.series.containsKey(id.trim().toUpperCase());
  }
  
  public final Set getSeriesKeys(){
    // The view reflects later additions but cannot be changed through it.
    return Collections.unmodifiableSet(this.series.keySet());
  }
  
  @Override
  public final String toString(){
    // For example "G{A1; B2; G}", in hash order.
    StringBuffer text = new StringBuffer();
    text.append(groupId+"{");
    Set keys = this.getSeriesKeys();
    Iterator keysIterator = keys.iterator();
    while(keysIterator.hasNext()){
      String id = (String)keysIterator.next();
      text.append(id+"; ");
    }
    text.append(groupId+"}");
    return text.toString();
  }
}// End of class.
