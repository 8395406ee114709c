package drarivan;

/**
 * Collection of data type definitions for the entire framework.
 */
public final class DataTypes extends DataTypes2 
{
    /**
     * Shares the one DatasetDataType definition for the whole framework.
     */
    public static DatasetDataType datasetType = new DatasetDataType();

}
