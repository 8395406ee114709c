package drarivan;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Simple map of key and value pairs used for the dataset metadata descriptions.
 * Keys are stored trimmed and in upper case.
 */
public final class KeyValueMap
{

    /**
     * Keys held here are always trimmed and upper-cased by put.
     */
    private Map entries;


    //<editor-fold defaultstate="collapsed" desc=" Constructor ">
    /** instanciates this class fields. */
    public KeyValueMap()
    {
      super();
      entries = new HashMap();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Encapsulators ">
    /**
     * Adds a key-value pair to the pairs. If the instance already contains
     * the given key, the values are overriden.
     * @param key The String key to be added to the pairs.
     * @param value The vale to be associated to the key.
     * @throws java.lang.IllegalArgumentException Throws an IllegalArgument exception
     * if the null key argunment is given.
     */
    public final void put(String key, String value)
    throws IllegalArgumentException{
      if(key == null || key.trim().equals(""))
          throw new IllegalArgumentException("Null Key argument.");
        // A key is normalized so "name " and "NAME" share one entry.
        String generalizedKey = key.toUpperCase().trim();
        this.entries.put(generalizedKey, value);
    }

    /**
     * Returns the given value associated with the given key, or null if
     * the key is not found.
     * @param key The key to be read.
     * @return Returns the value of the pair.
     * @throws java.lang.IllegalArgumentException Throws an IllegalArgument exception
     * if the null key argunment is given.
     */
    public final String get(String key)
    throws IllegalArgumentException{
        if (key == null || key.trim().equals("")){
          throw new IllegalArgumentException("Null Key argument.");
        } else {
          // Normalized the same way as put, so lookups ignore case and surrounding spaces.
          String generalizedKey = key.toUpperCase().trim();
          return (String)entries.get(generalizedKey);
        }
    }

    /**
     * Removes the value pair attached to the given key. If the key is not found
     * the method returns null; otherwise returns the value of the pair.
     * @param key the key value of the pair to be removed.
     * @return Returns the object removed from the all pairs object.
     */
    public final String remove(String key){
        // Normalized the same way as put, so removal ignores case and surrounding spaces.
        return (String)this.entries.remove(key.toUpperCase().trim());
    }

    /**
     * Returns teh keys names that represent the HasMap pairs.
     * @return Returns an enumeration of the keys used to store the pais.
     */
    public final Enumeration getKeys(){
        return Collections.enumeration(this.entries.keySet());
    }

    /**
     * Returns an unmodifiable view of the entries map.
     * @return Returns the metadata entries of teh element.
     */
    public final Map getEntries(){
        // The view reflects later puts but rejects changes made through it.
        return Collections.unmodifiableMap(this.entries);
    }
    //</editor-fold>

}// End of class.
