package drarivan;

/**
 * A single record of a dataset: a keyed record that can also render its key
 * and values as text.
 */
public interface DataItem extends KeyedRecordInterface, RecordFormatter
{
}
