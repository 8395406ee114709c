package drarivan;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Dataset database organizing the datasets in groups.
 *
 */
public final class DatasetRegistry {
    
    /**
     * Represents the database structure defined as
     * key-group pairs, where the key is the group id, and the value is the DatasetGroup object itself.
     */
    private Map groups;
    // Identifier of this registry.
    private String groupId;
    
    //<editor-fold defaultstate="collapsed" desc=" Constructor ">
    // Creates a new, empty registry.
    public DatasetRegistry(String groupId) throws IllegalArgumentException{
        super();
        this.groups = new Hashtable();
        this.groupId = null;
        if (groupId == null || groupId.trim().equals(""))
            throw new IllegalArgumentException("Invalid group mamber ID or null argument");
        // Kept only for toString; it does not limit which groups may be added.
        this.groupId = groupId.trim().toUpperCase();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Encapsulators ">
    /**
     * Adds the given dataset to the group given by its identifier. The group is
     * created if it does not exist yet.
     *
     * @param dataset The dataset to store in the DB structure.
     * @throws java.lang.IllegalArgumentException throws IlegalArgumentException if null
     */
    public final void addSeries(Identifiable dataset)
    throws IllegalArgumentException{
      if (dataset == null){
        throw new IllegalArgumentException("Null Ideficable argument");
      } else {
        DatasetKey id = dataset.getIdentity();
        if (id == null){
          throw new IllegalArgumentException("Null Identifier argument");
        }
        DatasetGroup group;
        // Lookup uses the group as stored in the key, which is already upper case.
        if ( (group = (DatasetGroup)groups.get(id.getGroup())) != null){
          group.addSeries(dataset);
          return;
        } else {
          // Creates a new group attached to the given dataset.
          group = new DatasetGroup(id.getGroup());
          group.addSeries(dataset);
          // A new group is stored only after the dataset has been accepted.
          groups.put(id.getGroup().trim().toUpperCase(), group);
        }
      }
    }
    
    /**
     * Returns the dataset that corresponds to the given id and group.
     * If no such object exist, the method return NULL.
     * @param label The dataset identifier.
     * @param groupName The group identifier.
     */
    public final Identifiable getSeries(String label, String groupName){
      // A null label or groupName fails with a NullPointerException.
      DatasetGroup group = (DatasetGroup)groups.get(groupName.trim().toUpperCase());
      if (group != null){
        return group.getSeries(label.trim().toUpperCase());
      } else {
        return null;
      }
    }
    
    /**
     * Returns the group with the given id. If no such group is stored,
     * a new, empty group is returned without being stored.
     * @param groupName The group identifier.
     */
    public final DatasetGroup getGroup(String groupName){

      if(!groups.containsKey(groupName.trim().toUpperCase())){
        // The returned group is not stored, so datasets added to it are lost.
        return new DatasetGroup(groupName);
      } else {
        return (DatasetGroup)groups.get(groupName.trim().toUpperCase());
      }
    }
    
    /**
     * Returns true if the given group contains a dataset with the given id.
     * @param label The dataset identifier.
     * @param groupName The group identifier.
     */
    public final boolean containsSeries(String label, String groupName){
      DatasetGroup group = (DatasetGroup)groups.get(groupName.trim().toUpperCase());
      if (group != null){
        return group.containsSeries(label);
      }
      return false;
    }
    
    /**
     * Returns an unmodifiable view of the group identifiers.
     */
    public final Set getGroupIds(){
      // The view reflects later additions but cannot be changed through it.
      return Collections.unmodifiableSet(groups.keySet());
    }
    
    /**
     * Removes all groups from the registry.
     */
    public final void clear(){
      this.groups.clear();
    }
    //</editor-fold>
    
    /** Returns a text representation of the group ID and the group content IDs. */
    @Override
    public final String toString(){
      StringBuffer text = new StringBuffer();
      // Group ids are listed between the registry id and braces, in hash order.
      text.append(groupId+"{");
      Set keys = this.getGroupIds();
      Iterator keysIterator = keys.iterator();
      while(keysIterator.hasNext()){
        String groupKey = (String)keysIterator.next();
        text.append(groupKey+"; ");
      }
      text.append(groupId+"}");
      return text.toString();
    }
    
}// End of class.
