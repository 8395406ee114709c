package drarivan;

/**
 * Base scale class.
 */
public abstract strictfp class Scale {
	/**
	 * Instantiates Scale class.
	 */
	protected Scale() {
		// Subclasses need a public no-arg constructor and a distinct getName, because
		// ChartSerializer instantiates them by reflection and keys them by name.
		super();
	}

	/**
	 * Scales provided value.
	 * 
	 * @param value
	 *            the value to scale.
	 * @return scaled value
	 */
	public abstract double scale(double value);

	/**
	 * Unscales provided value.
	 * 
	 * @param value
	 *            the value to unscale.
	 * @return unscaled value
	 */
	public abstract double unscale(double value);

	/**
	 * Returns a readable name of this scale.
	 * 
	 * @return the readable name of this scale
	 */
	public abstract String getName();

	/**
	 * Returns true if this scale inverts coordinates
	 * 
	 * @return true if scale inverted, false otherwise
	 */
	public boolean isInverted() {
		// Defaults to false; when true, ChartTransform swaps the pixel ends of the axis.
		return false;
	}
}
