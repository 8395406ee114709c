/*
 * Holds a named, typed field whose identity is its name alone: the name is upper-cased and trimmed
 * on construction, so " price " and "PRICE" become equal fields with the same hash, whatever their
 * types.
 */
package drarivan;

public final class DataField
{
	private String originalName = null;
	private String name = null;
	private DataType type = null;

	public DataField( String name, DataType type )
	{
		this( name, type, name );
	}

	private DataField( String name, DataType type, String originalName )
	{
		// Null or blank names and a null type are refused before any field is set.
		if( ( name == null ) || ( name.trim().equals("") ) || ( type == null ) )
		{
			throw new IllegalArgumentException( "Invalid DataField Name or Type" );
		}

		// The original name keeps the caller's spelling and spacing; only name is normalised.
		this.originalName = originalName;
		this.name = name.toUpperCase().trim();
		this.type = type;
	}


	public final String getName()
	{
		return name;
	}


	public final DataType getType()
	{
		return type;
	}


	public final String getOriginalName()
	{
		return originalName;
	}


	public final void setOriginalName( String originalName )
	{
		this.originalName = originalName;
	}


	@Override
	public final String toString()
	{
		return name;
	}


	@Override
	public final int hashCode()
	{
		return name.hashCode();
	}


	@Override
	public final boolean equals( Object obj )
	{
		if( obj instanceof DataField )
		{
			DataField that = (DataField) obj;
			return that.name.equalsIgnoreCase( this.name );
		}

		return false;
	}


	public static DataField create( String name, DataType type )
	{
		return new DataField( name, type );
	}

}
