/*
 * Converts the chosen width label into a width by its position and passes it to
 * LineWidthAction.applyWidth.
 */
package drarivan;

final class LineWidthListener implements ResultCallback
{
	private LineWidthAction owner;
	
	LineWidthListener(LineWidthAction owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onResult(Statistics results) 
	{			
		for (int i = 0; i < owner.widthLabels.length; i++)
		{
			if (results.getValue() == owner.widthLabels[i])
			{
				// Index 9, the label " 10", gives width 10.0.
				this.owner.applyWidth(i + 1);
			}
		}
	}
}
