package drarivan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters by key, kept in the order they were first put.
 */
public class ParameterMap {

    /**
     * LinkedHashMap keeps first-put order; putting an existing key again keeps its place.
     */
    private Map entries = new LinkedHashMap();

    public ParameterMap() {
    }

    /**
     * Puts a parameter under a key, replacing any parameter already under it.
     *
     * @param key the key
     * @param parameter the parameter
     */
    public final void putEntry(String key, Parameter parameter) {
        entries.put(key, parameter);
    }

    /**
     * @param key the key
     * @return the parameter under the key, or null if there is none
     */
    public final Parameter getEntry(String key) {
        return (Parameter) entries.get(key);
    }

    /**
     * @param key the key
     * @param defaultValue the value returned when there is no parameter under the key
     * @return the value of the parameter under the key, or the given default
     */
    public final Object getValueOrDefault(String key, Object defaultValue) {
        Parameter parameter = getEntry(key);
        if (parameter == null) {
            return defaultValue;
        }
        return parameter.getValue();
    }

    /**
     * @param parameter the parameter
     * @return the first key the parameter is put under, or null if it is not in this map
     */
    public final String getKey(Parameter parameter) {
        for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Compares by identity, not equals; a parameter under several keys yields the
            // earliest.
            if (entry.getValue() == parameter) {
                return (String) entry.getKey();
            }
        }
        return null;
    }

    /**
     * @return the keys in the order they were first put
     */
    public final List getKeys() {
        // A copy, so callers may change the list without touching the map.
        return new ArrayList(entries.keySet());
    }
}
