/*
 * Plots an upper and a lower band at the simple moving average plus and minus Deviations standard
 * deviations over Period bars, and optionally the average itself as Moddle-Band. Both inputs come
 * from child indicators run on the input values.
 */
package drarivan;

public class BollingerBands extends BaseIndicator { 
	
	private IndicatorParameter periodParam = new IndicatorParameter(DataTypes.longType, "Period", Integer.valueOf(20));
	                    
	private IndicatorParameter deviationsParam = new IndicatorParameter(DataTypes.longType, "Deviations", Integer.valueOf(2));
	                 
	private IndicatorParameter showMiddleBandParam = new IndicatorParameter(DataTypes.booleanType, "Show Moddle-Band", Boolean.FALSE);
	
	@Override
	protected final void initialize()
	{}
                   
	@Override
	protected final void calculate()
	{
	    // The same cached child is returned on every bar, and its value is read at the current
	    // bar's date.
	    IndicatorApi sma = createIndicator("SMA", "Default", periodParam);
		double smaValue = sma.getValue("sma", currentDate());
		IndicatorApi stdDev = createIndicator("Standard Deviation", "Default", periodParam);
		double stdDevValue = stdDev.getValue("Standard Deviation", currentDate());
		// Example: an SMA of 100, a deviation of 2.5 and Deviations 2 give an upper band of 105
		// and a lower band of 95.
		double devCount = deviationsParam.getNumber().doubleValue();
	
		plotValue("Upper-Band", smaValue + (stdDevValue * devCount));
		
		if(showMiddleBandParam.getBoolean() == true){
			plotValue("Moddle-Band", smaValue);
		}
		
		plotValue("Lower-Band", smaValue - (stdDevValue * devCount));
	}
                
	@Override
	public final String getName() {
		return "Bollinger Bands";
	}
              
}
