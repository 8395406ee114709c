/*
 * Builds a template stroke of width 1.0 for the chosen label and hands it to
 * StrokeAction.applyStroke, which discards that width.
 */
package drarivan;

import java.awt.BasicStroke;

final class StrokeListener implements ResultCallback
{
	private StrokeAction owner;
	
	StrokeListener(StrokeAction owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onResult(Statistics results) 
	{			
		Object label = results.getValue();			

		// solid stroke
		if (label == this.owner.styleLabels[0])
		{				
			// Solid: the template has no dash array, so the line is continuous.
			this.owner.applyStroke(new BasicStroke(1.0f));
		}

		// dash stroke
		if (label == this.owner.styleLabels[1])
		{				
			// Dash: 10 units drawn, then 10 skipped; a phase of 10 starts the pattern at its gap.
			this.owner.applyStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10.0f, 
					new float[] { 10.0f }, 10.0f));
		}

		// dot stroke
		if (label == this.owner.styleLabels[2])
		{				
			// Dot: the same pattern with 2-unit dashes and gaps.
			this.owner.applyStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 2.0f, 
					new float[] {2.0f }, 2.0f));
		}
	} 
}
