package drarivan;

/**
 * Represents value range.
 */
public final strictfp class Range {
	/**
	 * Lower bound of the range
	 */
	private double min;

	/**
	 * Upper bound of the range
	 */
	private double max;

	/**
	 * Instantiates Range class.
	 * 
	 * @param min
	 *            lower bound of the range
	 * @param max
	 *            upper bound of the range
	 */
	public Range(double min, double max) {
		super();

		// The constructor validates through set, so min > max throws.
		this.set(min, max);
	}

	/**
	 * Sets range bounds.
	 * 
	 * @param min
	 *            lower bound of the range
	 * @param max
	 *            upper bound of the range
	 */
	public final void set(double min, double max) {
		checkBounds(min, max);

		this.min = min;
		this.max = max;
	}

	/**
	 * Checks bounds for correctness
	 * 
	 * @param min
	 * @param max
	 */
	private static void checkBounds(double min, double max) {
		// Equal bounds are allowed and give a span of 0. NaN passes, because comparisons with NaN
		// are false.
		if (min > max) {
			throw new IllegalArgumentException("LOWER(" + min + ") > UPPER(" + max + ")");
		}
	}

	/**
	 * Returns true if provided value belongs to [min, max] bounds
	 * 
	 * @param value
	 *            value to check
	 * @return true if lower <= value <= upper.
	 */
	public final boolean contains(double value) {
		// Both bounds are inclusive.
		if (value >= min && value <= max) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Expands range bounds so it includes provided [min, max] values
	 * 
	 * @param min
	 *            lower bound of the input range
	 * @param max
	 *            upper bound of the input range
	 */
	public final void expand(double min, double max) {
		// Only the input pair is checked. The range only grows: [0, 10] expanded by [5, 20]
		// becomes [0, 20].
		checkBounds(min, max);

		if (min < this.min) {
			this.min = min;
		}

		if (max > this.max) {
			this.max = max;
		}
	}

	/**
	 * Returns lower bound of this range
	 * 
	 * @return lower bound of this range
	 */
	public final double getMin() {
		return this.min;
	}

	/**
	 * Returns upper bound of this range
	 * 
	 * @return upper bound of this range
	 */
	public final double getMax() {
		return this.max;
	}

	/**
	 * Returns range length.
	 * 
	 * @return range length
	 */
	public final double getSpan() {
		return this.max - this.min;
	}

	/**
	 * Sets a new lower bound of the range.
	 * 
	 * @param min
	 *            new lower bound
	 */
	public final void setMin(double min) {
		// setMin and setMax skip checkBounds, so min > max can be reached through them.
		this.min = min;
	}

	/**
	 * Sets a new upper bound of the range.
	 * 
	 * @param max
	 *            new upper bound
	 */
	public final void setMax(double max) {
		this.max = max;
	}

	/**
	 * Returns a text string which represents the object.
	 * 
	 * @return a text string which represents the object.
	 */
	@Override
	public final String toString() {
		return "min:" + this.min + " \t max:" + this.max;
	}
}
