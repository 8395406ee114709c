/*
 * Turns the label chosen in AlphaAction's drop-down into an alpha value of 255, 191, 127 or 63 and
 * passes it to AlphaAction.setAlpha.
 */
package drarivan;

final class AlphaSelectionListener implements ResultCallback
{
	private AlphaAction owner;
	
	AlphaSelectionListener(AlphaAction owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onResult(Statistics results) 
	{
		Object label = results.getValue();			
		
		// Compared by reference, so only the exact String from alphaLabels matches; "75% " maps to
		// 191, the integer part of 255 × 0.75.
		if (label == this.owner.alphaLabels[0])
		{
			this.owner.setAlpha(255);	
		}
		else
		if (label == this.owner.alphaLabels[1])
		{
			this.owner.setAlpha(191);	
		}
		else
		if (label == this.owner.alphaLabels[2])
		{
			this.owner.setAlpha(127);	
		}
		else
		if (label == this.owner.alphaLabels[3])
		{
			this.owner.setAlpha(63);	
		}
	}
}
