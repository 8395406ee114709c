package drarivan;

/**
 * Chart registered under the MATH type name
 */
public class MathChart extends Plot {
	/**
	 * The zoom model is built from this chart's own dataset list when the chart is created.
	 */
	private RangeZoomer zoomer = new RangeZoomer(this.getPanes());

	private AxisRenderer axis = new HorizontalAxis();

	public MathChart() {}

	/**
	 * Returns plot's zoom model
	 * 
	 * @return plot's zoom model
	 */
	@Override
	public final RangeZoomer getZoomer() {
		return this.zoomer;
	}

	/**
	 * Returns plot's axis model
	 * 
	 * @return plot's axis model
	 */
	@Override
	public final AxisRenderer getAxis() {
		return this.axis;
	}

	/**
	 * Returns readable plot name
	 * 
	 * @return readable name of the plot
	 */
	@Override
	public final String getName() {
		// This name is the chart type key "MATH" and is written as the type attribute.
		return "MATH";
	}
}
