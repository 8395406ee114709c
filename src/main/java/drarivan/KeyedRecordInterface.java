package drarivan;

import java.util.Map;

/**
 * This defines the basic behavior of a KeyedRecord object.
 * The KeyedRecord object must provide a collection of keyed values.
 * It holds a reference to "key" value plus a map of name/Object values.
 */
public interface KeyedRecordInterface extends Comparable
{
	/**
	 * Get the key value.
	 */
	public Comparable getKey();


	/**
	 * Get the DataField object with key data field.
	 */
	public DataField getKeyField();


	/**
	 * Get Value Object for the particular DataField
	 * @param dataField	The DataField object for witch we seek Value Object
	 * @return Value Object
	 * @throws IllegalArgumentException is thrown if it is null.
	 */
	public Object getValue( DataField dataField );


	/**
	 * Get Value Object for the particular DataField
	 * @param dataField	The DataField object for witch we seek Value Object
	 * @return Value Object, or null if the field has no value
	 */
	public Object getValueOrDefault( DataField dataField, Object value );


	/**
	 * getField is not implemented by KeyedRecord, so each subclass must supply it along with
	 * getFields.
	 */
	public DataField getField();


	public int compareKey( Comparable otherKey );


	public Map getValues();


	/**
	 * Fields the record is expected to hold; hasAllFields checks the value map against this list.
	 */
	public DataField[] getFields();


	public boolean hasAllFields();

}
