package drarivan;

/**
 * A technical indicator.
 * 
 */
public interface Indicator extends Identifiable {

	/**
	 * @return An array of all supported parameters.
	 */
	IndicatorParameter[] getParameters();
		
	/**
	 * @return The name of the indicator.
	 */
	String getName();
	
}
