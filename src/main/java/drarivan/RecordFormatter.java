/*
 * Turns a record's key and field values into display strings.
 */
package drarivan;

import java.util.Map;

public interface RecordFormatter
{

	public String getKeyString();


	public String formatValue( DataField field );


	public Map formatValues();

}
