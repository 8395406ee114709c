package drarivan;

/**
 * Source of random values, such as the next rate of a price process.
 */
public interface RandomSource
{
	/**
	 * Each call gives a fresh draw, for example one step's rate.
	 */
	public abstract double nextValue();
}
