package drarivan;

/**
 * Log scale with inverted coordinates in screen space
 */
public class InvertLogScale extends SemiLogScale {
	/**
	 * Instantiates InvertLogScale class.
	 */
	public InvertLogScale() {
		super();
	}

	/**
	 * Returns true if this scale inverts coordinates
	 * 
	 * @return true if scale inverted, false otherwise
	 */
	@Override
	public final boolean isInverted() {
		// Same log mapping as SemiLogScale; ChartTransform swaps the pixel ends because this
		// returns true.
		return true;
	}

	/**
	 * Returns a readable name of this scale.
	 * 
	 * @return the readable name of this scale
	 */
	@Override
	public final String getName() {
		// Trimmed and uppercased, this name is the serializer key "INVERT-LOG"; changing it breaks
		// loading saved charts.
		return "Invert-log";
	}
}
