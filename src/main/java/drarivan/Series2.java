package drarivan;

/**
 * Series2
 * Interface for a generic Series of Data.
 */

public interface Series2 extends Identifiable
{
	/**
	 * Series names are what DataModel compares, ignoring case, to reject duplicates.
	 */
	public String getName();
	
}
