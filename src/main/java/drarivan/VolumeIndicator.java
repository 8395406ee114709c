/*
 * Plots each bar's volume as a bar-style series. The style is set in initialize, before the first
 * plot, because plotWith styles a series only while it does not exist yet.
 */
package drarivan;

public class VolumeIndicator extends PriceIndicator
{ 
	@Override
	protected final void initialize()
	{
		plotStyled("Volume",PlotType.Bar);
	}
                   
	@Override
	protected final void calculate()
	{
		plotValue("Volume",volume());
	}
                
	@Override
	public final String getName() {
		return "Volume";
	}
               
}
