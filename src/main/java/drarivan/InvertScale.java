package drarivan;

/**
 * Linear scale with inverted coordinates in screen space
 */
public class InvertScale extends Scale {
	/**
	 * Instantiates InvertScale class.
	 */
	public InvertScale() {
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
		// Identity mapping; only the inversion sets this apart from LinearScale.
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
		// Saved as the scale attribute; its uppercased form "INVERT" is the lookup key when
		// loading.
		return "Invert";
	}

	/**
	 * Returns true if this scale inverts coordinates
	 * 
	 * @return true if scale inverted, false otherwise
	 */
	@Override
	public final boolean isInverted() {
		return true;
	}
}
