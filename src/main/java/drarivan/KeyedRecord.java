/*
 * Holds one record: a Comparable key fixed at construction under its own key field, plus a map of
 * further field values keyed by DataField, so field lookups match names case-insensitively. Values
 * are checked against each field's Java type on entry, while any Number passes for any field.
 * Ordering, compareKey and hashCode use only the key; equals also compares the value maps.
 * Subclasses supply the field list that hasAllFields checks.
 */
package drarivan;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class KeyedRecord implements Cloneable, KeyedRecordInterface, RecordFormatter, DataItem
{
	private Map values;
	private DataField keyField;
	private Comparable key;


	public KeyedRecord( DataField keyField, Comparable key )
	{
		this( keyField, key, 10 );
	}


	private KeyedRecord( DataField keyField, Comparable key, int noOfFields )
	{
		values = new HashMap( 10 );
		initKey( keyField, key );
	}


	public KeyedRecord( DataField keyField, String key, Class dataType )
	{
		this( keyField, key, dataType, 10 );
	}


	public KeyedRecord( DataField keyField, String key, Class dataType, int capacity )
	{
		values = new HashMap( capacity );
		// The key string is parsed by the key field's own type and must then be an instance of
		// dataType; a parse that yields null passes this check but is refused by initKey as a null
		// key.
		Object keyValue = keyField.getType().parse( key );

		if( keyValue != null && !dataType.isAssignableFrom( keyValue.getClass() ) )
			throw new IllegalArgumentException( "Cannot cast Key " + key + " to " + dataType.getName() );

		this.initKey( keyField, (Comparable) dataType.cast( keyValue ) );
	}


	private void initKey( DataField keyField, Comparable key )
	{
		if( key == null ) throw new IllegalArgumentException( "Null key argument." );
		if( keyField == null ) throw new IllegalArgumentException( "Null key field argument." );
		if( !isValidValue( key, keyField ) )
			throw new IllegalArgumentException( "Key Type Mismatch: " + keyField.getName() );
		if( values.containsKey( keyField ) )
			throw new IllegalArgumentException( "Filed name '" + keyField.getName() + "' is already used." );

		this.key = key;
		this.keyField = keyField;
	}


	@Override
	public final Comparable getKey()
	{
		return key;
	}


	@Override
	public final String getKeyString()
	{
		return keyField.getType().format( key );
	}


	@Override
	public final Object getValue( DataField dataField )
	{
		Object value = values.get( dataField );

		// A field that is absent and one stored as null both count as empty and throw, with the
		// record's key in the message.
		if( value == null )
		{
			String msg = "Empty value in the '" + dataField + "' data field. \nData item key: '" + getKeyString() + "'";
			throw new IllegalArgumentException( msg );
		}

		return value;
	}


	@Override
	public final Object getValueOrDefault( DataField dataField, Object def )
	{
		// An empty field yields the def argument.
		Object value = values.get( dataField );

		if( value == null )
		{
			return def;
		}

		return value;
	}


	@Override
	public final String formatValue( DataField dataField )
	{
		Object value = values.get( dataField );
		return dataField.getType().format( value );
	}


	@Override
	public final DataField getKeyField()
	{
		return keyField;
	}


	@Override
	public final Map getValues()
	{
		// A read-only view of the live map: later setValue calls show through it.
		return Collections.unmodifiableMap( values );
	}


	@Override
	public final Map formatValues()
	{
		Map formatedValues = new HashMap( values.size() );
		Set entries = values.keySet();

		for( Iterator e = entries.iterator(); e.hasNext(); )
		{
			DataField field = (DataField) e.next();
			Object value = values.get( field );

			formatedValues.put( field, field.getType().format( value ) );
		}

		return formatedValues;
	}


	public final void setValue( DataField dataField, Object value )
	{
		if( dataField == null )
			throw new IllegalArgumentException( "Null data field argument." );

		// Null is accepted for any field, so a field can be set empty; getValue then throws for
		// it.
		if( !isValidValue( value, dataField ) )
			throw new IllegalArgumentException( "Value Type Mismatch:" + dataField.getName() );

		// The key field cannot also be a value field; DataField equality makes this check
		// case-insensitive on name.
		if( keyField.equals( dataField ) )
			throw new IllegalArgumentException( "Field name '" + dataField.getName() + "' is already used by Key." );

		values.put( dataField, value );
	}


	public final void setValuesFromStrings( Map stringValues, Class targetJavaType )
	{
		Set keys = stringValues.keySet();

		for( Iterator e = keys.iterator(); e.hasNext(); )
		{
			final DataField dataField = (DataField) e.next();
			String stringValue = (String) stringValues.get( dataField );

			DataType type = dataField.getType();
			Object value = type.parse( stringValue );

			// Entries are set one at a time, so a failing entry leaves those before it, in the
			// map's iteration order, already stored.
			if( value != null && !targetJavaType.isAssignableFrom( value.getClass() ) )
			{
				throw new IllegalArgumentException( "Cannot cast value " + stringValue + "("
					+ dataField.getName() + ":" + dataField.getType() + ") to "
					+ targetJavaType.getSimpleName() );
			}

			setValue( dataField, targetJavaType.cast( value ) );
		}
	}


	@Override
	public final int compareKey( Comparable toKey )
	{
		return this.key.compareTo(toKey);
	}


	@Override
	public final boolean equals( Object obj )
	{
		if( super.equals( obj ) ) return true;

		if( obj instanceof KeyedRecordInterface )
		{
			KeyedRecordInterface other = (KeyedRecordInterface) obj;

			// Records are equal when keys are equal and their value maps hold equal fields with
			// equal values; the key field itself is not compared.
			if( other.getKey().equals( this.key ) )
			{
				return other.getValues().equals( this.getValues() );
			}

		}

		return false;
	}


	@Override
	public final int hashCode()
	{
		// Equal records have equal keys, so the key's hash keeps hashCode consistent with equals.
		return key.hashCode();
	}


	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// The clone gets its own copy of the values map; the values themselves are shared.
		KeyedRecord copy = (KeyedRecord) super.clone();
		copy.values = new HashMap( values );
		return copy;
	}


	private static boolean isValidValue( Object value, DataField dataField )
	{
		// Null always passes; any Number passes whatever the field's declared type; otherwise the
		// value's class must be assignable to that type.
		if( value == null ) return true;

		Class targetJavaType = dataField.getType().getJavaType();
		Class valueType = value.getClass();

		if( Number.class.isAssignableFrom( valueType ) ) return true;

		return targetJavaType.isAssignableFrom( valueType );
	}


	@Override
	public boolean hasAllFields()
	{
		DataField[] allFields = getFields();

		for( int i = 0; i < allFields.length; i++ )
		{
			// Fields present with a null value still count as present.
			if( !values.containsKey( allFields[ i ] ) ) return false;
		}

		return true;
	}


	@Override
	public final String toString()
	{
		String buffer = "{";

		Set keys = values.keySet();
		for( Iterator e = keys.iterator(); e.hasNext(); )
		{
			DataField field = (DataField) e.next();
			// Builds "{NAME=value;...}" in hash-map order; empty fields print as null.
			buffer += field.getName() + "=" + getValueOrDefault( field, null ) + ";";
		}

		buffer += "}";
		return buffer;
	}


	@Override
	public final int compareTo( Object obj )
	{
		// An argument that is not a KeyedRecordInterface throws ClassCastException.
		KeyedRecordInterface other = (KeyedRecordInterface) obj;
		return key.compareTo(other.getKey());
	}
}
