package drarivan;

/**
 * Linear scale
 */
public class LinearScale extends Scale {
	/**
	 * Instantiates LinearScale class.
	 */
	public LinearScale() {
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
		// Identity mapping: world values are interpolated as they are.
		return value;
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
		return value;
	}

	/**
	 * Returns a readable name of this scale.
	 * 
	 * @return the readable name of this scale
	 */
	@Override
	public final String getName() {
		// Saved as the xscale or yscale attribute and matched as "LINEAR" when loading.
		return "Linear";
	}
}
