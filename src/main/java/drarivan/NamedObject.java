package drarivan;

/**
 * Base class for any named object.
 */
public abstract class NamedObject 
{
    /**
     * Returns the display name.
     * 
     * @return the display name
     */
    public abstract String getName();
    
    
    /**
     * Returns a string representation of the object, which corresponds
     * to the display name.
     * 
     * @return the display name
     */
    @Override
    public final String toString() 
    {
        // The display name doubles as the string form, so lists and combo boxes show getName().
        return this.getName();
    }
}
