package drarivan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the definition of a chart in memory along with its identifier.
 */
public class ChartDescriptor implements Identifiable {

	private DatasetKey identifier;

	private Plot chart;

	/**
	 * Creates a new instance of ChartDescriptor.
	 * 
	 * @param identifier
	 *            The unique identifier for the chart descriptor.
	 * @param chart
	 *            The chart the descriptor represents.
	 */
	public ChartDescriptor(DatasetKey identifier, Plot chart) {

		if (identifier == null) {
			throw new IllegalArgumentException("Null identifier argument.");
		}

		if (chart == null) {
			throw new IllegalArgumentException("Null chart argument.");
		}

		this.identifier = identifier;
		this.chart = chart;
	}

	/**
	 * Gets the in memory reference to the chart definition.
	 * 
	 * @return The chart stored in this descriptor.
	 */
	public final Plot getChart() {
		return chart;
	}

	@Override
	public final DatasetKey getIdentity() {
		return identifier;
	}

	@Override
	public final void setIdentity(DatasetKey identity) {
		// Unlike the constructor, this setter performs no null check.
		this.identifier = identity;
	}

	/**
	 * Leaves both fields null, bypassing the constructor's checks.
	 */
	public ChartDescriptor() {
	}

	/**
	 * Extracts the indicator parameter fields exposed by the specified
	 * indicator.
	 * 
	 * @param indicator
	 *            The indicator with indicator parameter fields.
	 * @return Any exposed indicator parameter fields.
	 */
	public static IndicatorParameter[] getDataFields(Indicator indicator) {

		List<IndicatorParameter> result = new ArrayList<IndicatorParameter>();
		Class<?> c = indicator.getClass();
		// Only fields declared on the indicator's own class are found, not inherited ones.
		Field[] fields = c.getDeclaredFields();

		for (Field field : fields) {
			// Matches the exact type only, so subclasses of IndicatorParameter are ignored.
			if (field.getType() == IndicatorParameter.class) {
				try {
					// Needed to read private parameter fields.
					field.setAccessible(true);
					IndicatorParameter param = (IndicatorParameter) field
							.get(indicator);
					result.add(param);
				} catch (Exception ex) {
					// A field that cannot be read is skipped, so the result may be shorter than
					// the number of matching fields.
					ex.printStackTrace();
				}
			}
		}

		return result.toArray(new IndicatorParameter[result.size()]);
	}

	/**
	 * Sets the indicator parameter fields defined on the specified indicator
	 * using the provided set of indicator parameters.
	 * 
	 * @param indicator
	 *            The parent indicator.
	 * @param params
	 *            The parameter fields to define on this indicator.
	 */
	public static void setDataFields(Indicator indicator,
			IndicatorParameter[] params) {

		IndicatorParameter[] fields = getDataFields(indicator);

		// Names match ignoring case, and only the first matching field takes the value; parameters
		// with no match are ignored.
		for (int i = 0; i < params.length; i++) {
			for (IndicatorParameter field : fields) {
				if (field.getName().equalsIgnoreCase(params[i].getName())) {
					field.setValue(params[i].getValue());
					break;
				}
			}
		}
	}

	/**
	 * Describes the fields exposed by the specified indicator.
	 * 
	 * @param indicator
	 *            The indicator to describe fields for.
	 * @return A comma separated representation of the indicator fields.
	 */
	public static String describeFields(Indicator indicator) {

		IndicatorParameter[] params = getDataFields(indicator);
		// An indicator with no parameters yields an empty string.
		String result = "";

		for (int i = 0; i < params.length; i++) {
			result += params[i].toString();

			// A comma goes between entries but not after the last one, e.g. "a,b,c".
			if (i != (params.length - 1)) {
				result += ",";
			}
		}

		return result;
	}
}
