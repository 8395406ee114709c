package drarivan;

/**
 * Data type definition for all dataset types.
 */
public final class DatasetDataType implements DataType 
{
    /** 
     * Parse objects.
     * 
     * @param key - key
     * @return always null
     */
    @Override
    public final Object parse(String key) 
    {
        // Nothing is ever parsed back; the result is null for every key.
        if ((key == null) || (key.trim().equals(""))) 
        {
            return null;
        } 
        return null;
    }
    
    /**
     * Formats a time series as "id:group".
     * 
     * @param object - object to be formatted
     * @return result string
     */
    @Override
    public final String format(Object object) 
    {
        String result = "";
        if (object == null) 
        {
            return result;
        }
        // Formats as "id:group", e.g. "DAX:EOD"; null yields an empty string and any non-series
        // object is rejected.
        if (object instanceof AbstractTimeSeries) 
        {
            AbstractTimeSeries dataset = (AbstractTimeSeries) object;
            result = dataset.getIdentity().getId() + ":" + dataset.getIdentity().getGroup();
        }
        else 
        {
            throw new IllegalArgumentException("The object " + object + " is not a dataset.");
        }
        return result;
    }
    
    @Override
    public final Class getJavaType() 
    { 
    	return AbstractTimeSeries.class;
    }
    
    @Override
    public final String getName() 
    { 
    	return "DATASET"; 
    }
    
    @Override
    public final String toString() 
    { 
    	return getName(); 
    }
    
    @Override
    public final String getFormatPattern() 
    { 
    	return ""; 
    }
}
