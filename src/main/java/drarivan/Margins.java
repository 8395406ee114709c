package drarivan;

/**
 * Defines margins
 */
public final class Margins {
	/**
	 * Each margin starts at 1, which passes through clip unchanged.
	 */
	private double leftMargin = clip(1);

	private double rightMargin = clip(1);

	private double topMargin = clip(1);

	private double bottomMargin = clip(1);

	/**
	 * Instantiates Margins class. The given values are not used.
	 * 
	 * @param left
	 * @param right
	 * @param top
	 * @param bottom
	 */
	public Margins(double left, double right, double top, double bottom) {}

	/**
	 * Clips value if falls out of min / max boundaries
	 * 
	 * @param value
	 *            the value to clip
	 * @return the value limited to [0, 100]
	 */
	private static double clip(double value) {
		// Clamps to [0, 100]: -5 gives 0 and 250 gives 100. NaN fails both comparisons and is
		// returned unchanged.
		if (value < 0) {
			return 0;
		}

		else if (value > 100) {
			return 100;
		} else {
			return value;
		}
	}

	/**
	 * Returns the leftMargin.
	 * 
	 * @return the leftMargin.
	 */
	public final double getLeftMargin() {
		return this.leftMargin;
	}

	/**
	 * Returns the topMargin.
	 * 
	 * @return the topMargin.
	 */
	public final double getTopMargin() {
		return this.topMargin;
	}

	/**
	 * Returns the rightMargin.
	 * 
	 * @return the rightMargin.
	 */
	public final double getRightMargin() {
		return this.rightMargin;
	}

	/**
	 * Returns the bottomMargin.
	 * 
	 * @return the bottomMargin.
	 */
	public final double getBottomMargin() {
		return this.bottomMargin;
	}

	/**
	 * Sets the rightMargin.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setRightMargin(double val) {
		// Setters store the value as given, without clamping.
		this.rightMargin = val;
	}

	/**
	 * Sets the topMargin.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setTopMargin(double val) {
		this.topMargin = val;
	}

	/**
	 * Sets the bottomMargin.
	 * 
	 * @param val
	 *            the val.
	 */
	public final void setBottomMargin(double val) {
		this.bottomMargin = val;
	}
}
