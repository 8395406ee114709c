package drarivan;

/**
 * Data renderer of the FUNCTION type; it provides no value ranges.
 */
public class FunctionAxis extends DataRenderer2 {
	/**
	 * Instantiates FunctionAxis class.
	 */
	public FunctionAxis() {
		super();
	}

	/**
	 * Returns range of visible values based on input range of domain values
	 * 
	 * @param selection
	 *            domain selection
	 * @return always null
	 */
	@Override
	public final Range computeVisibleRange(Range selection) {
		// Always returns null; callers must cope with having no visible range.
		return null;
	}

	/**
	 * Returns range of values.
	 * 
	 * @return always null
	 */
	@Override
	public final Range getRange() {
		return null;
	}

	/**
	 * Returns readable name of this renderer.
	 * 
	 * @return name of this renderer
	 */
	@Override
	public final String getTypeName() {
		// Type name shared with FunctionRenderer's label.
		return "FUNCTION";
	}
}
