package drarivan;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes parameter maps as XML elements and reads them back.
 * Each map is a ParameterMap element holding one Parameter element per entry, with the key,
 * name, type name and the value formatted by its type.
 */
public final class ParameterMapSerializer {

    /**
     * Reads the parameter maps stored under an element.
     *
     * @param parent the element holding ParameterMap elements
     * @return the maps in document order
     * @throws IllegalArgumentException if a type is unknown or a value cannot be parsed
     */
    public final ParameterMap[] read(Element parent) {
        Map typeClasses = DataTypes2.getTypeClasses();
        List mapElements = MenuFactory.getChildElements(parent, "ParameterMap");
        ParameterMap[] maps = new ParameterMap[mapElements.size()];
        for (int i = 0; i < maps.length; i++) {
            maps[i] = new ParameterMap();
            List entryElements = MenuFactory.getChildElements((Element) mapElements.get(i), "Parameter");
            for (Object object : entryElements) {
                Element entry = (Element) object;
                // Upper-cased before lookup, while write stores getName() as is, so reading back
                // needs the upper-cased name to be a key of getTypeClasses.
                String typeName = entry.getAttribute("type").toUpperCase();
                if (!typeClasses.containsKey(typeName)) {
                    throw new IllegalArgumentException("Data type '" + typeName + "' is not supported.");
                }
                DataType type;
                try {
                    // A new type instance per entry; the class needs an accessible no-argument
                    // constructor, and any failure becomes IllegalArgumentException.
                    type = (DataType) ((Class) typeClasses.get(typeName)).newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException(e);
                }
                // Read parameters have no listeners. A missing attribute reads as an empty string.
                Parameter parameter = new Parameter(type, entry.getAttribute("name"), type.parse(entry.getAttribute("value")));
                // A repeated key replaces the earlier parameter but keeps its first position.
                maps[i].putEntry(entry.getAttribute("key"), parameter);
            }
        }
        return maps;
    }

    /**
     * Writes a parameter map as a new ParameterMap element under the given element.
     *
     * @param parent the element to write under
     * @param map the map
     */
    public final void write(Element parent, ParameterMap map) {
        Document doc = parent.getOwnerDocument();
        Element mapElement = (Element) parent.appendChild(doc.createElement("ParameterMap"));
        for (Object key : map.getKeys()) {
            Parameter parameter = map.getEntry((String) key);
            Element entry = (Element) mapElement.appendChild(doc.createElement("Parameter"));
            entry.setAttribute("key", (String) key);
            entry.setAttribute("name", parameter.getName());
            entry.setAttribute("type", parameter.getType().getName());
            // Values go through the type's format, so read's parse must accept what format writes.
            entry.setAttribute("value", parameter.getType().format(parameter.getValue()));
        }
    }
}
