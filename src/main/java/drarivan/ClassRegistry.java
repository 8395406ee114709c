package drarivan;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps upper-case dataset type names to Dataset classes, plus a separate map of default type classes.
 */
public abstract class ClassRegistry implements DatasetSerializer
{
    private Map classesByName = new HashMap();
    private Map defaults = new HashMap();


    public final void register( Class clazz )
    {
        try
        {
            // Each class needs a public no-argument constructor, since one throwaway instance is
            // made only to read its type name.
            Dataset dataset = (Dataset) clazz.newInstance();

            String key = dataset.getSeriesType().trim().toUpperCase();
            // A later class with the same trimmed, case-folded type name replaces the earlier one.
            classesByName.put( key, clazz );
        }
        catch( Throwable t )
        {
            // Instantiation failures, checked ones included, reach the caller unwrapped.
            throw ClassRegistry.<RuntimeException>sneakyThrow( t );
        }
    }


    public final void loadDefaults()
    {
        // Adds to the defaults already present; calling it twice re-puts the same entries.
        defaults.putAll( DataTypes2.getTypeClasses() );
    }


    public final Map getClasses()
    {
        // Returns the live map, so changes by callers affect this registry.
        return classesByName;
    }


    public final Map getDefaults()
    {
        return defaults;
    }


    // rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T
    {
        throw (T) t;
    }

}
