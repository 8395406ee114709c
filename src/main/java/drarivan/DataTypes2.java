package drarivan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Standard data type definitions shared by datasets, parameters and settings.
 */
public class DataTypes2 
{
    public static final DataType stringType = new StringColumnType();
    public static final DataType longType = new LongColumnType();
    public static final DataType doubleType = new DoubleColumnType();
    public static final DataType booleanType = new BooleanColumnType();
    public static final DataType dateType = new DateColumnType();

    /**
     * Returns the standard type classes by their upper-case type names; each class has a
     * no-argument constructor.
     *
     * @return map of type name to type class
     */
    public static Map getTypeClasses()
    {
        // A LinkedHashMap keeps the order of the array below.
        Map classes = new LinkedHashMap();
        // ObjectColumnType appears only in this map, not as a shared constant.
        DataType[] types = { stringType, longType, doubleType, booleanType, dateType, new ObjectColumnType() };
        for (DataType type : types) 
        {
            // Classes are stored rather than instances, so callers create their own; a repeated
            // name would replace the earlier entry.
            classes.put(type.getName(), type.getClass());
        }
        return classes;
    }
}
