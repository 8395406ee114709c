package drarivan;

/**
 * Logarithmic Scale
 */
public class SemiLogScale extends Scale {
	/**
	 * Instantiates the SemiLogScale class.
	 */
	public SemiLogScale() {
		super();
	}

	/**
	 * Scales provided value.
	 * 
	 * @param value
	 *            the value to scale.
	 * @return scaled value
	 */
	@Override
	public final double scale(double value) {
		// Natural log: 0 gives -Infinity and negatives give NaN, so the data and range need
		// positive values.
		return Math.log(value);
	}

	/**
	 * Unscales provided value.
	 * 
	 * @param value
	 *            the value to unscale.
	 * @return unscaled value
	 */
	@Override
	public final double unscale(double value) {
		// exp reverses scale, returning scaled values to data units.
		return Math.exp(value);
	}

	/**
	 * Returns a readable name of this scale.
	 * 
	 * @return the readable name of this scale
	 */
	@Override
	public String getName() {
		return "Semi-log";
	}
}
