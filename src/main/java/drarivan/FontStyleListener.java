/*
 * Maps a label from FontStyleAction's drop-down to applyFont: the first three labels give plain,
 * bold or italic, and the rest are parsed as point sizes.
 */
package drarivan;

import java.awt.Font;

final class FontStyleListener implements ResultCallback
{
	private FontStyleAction owner;
	
	FontStyleListener(FontStyleAction owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onResult(Statistics results) 
	{			
		for (int i = 0; i < owner.styleLabels.length; i++)
		{
			// Reference comparison; the labels are distinct literals, so at most one index matches
			// per result.
			if (results.getValue() == owner.styleLabels[i] && i <= 2)
			{
				if (i == 0)
				{
					// plain font
					this.owner.applyFont(Font.PLAIN, null);
				}
				if (i == 1)
				{
					// bold font
					this.owner.applyFont(Font.BOLD, null);
				}
				if (i == 2)
				{
					// italic font
					this.owner.applyFont(Font.ITALIC, null);
				}
			}
			
			if (results.getValue() == owner.styleLabels[i] && i > 2)
			{
				// Strips the padding spaces; e.g. " 8 " becomes "8", giving size 8.
				int size = Integer.parseInt(owner.styleLabels[i].replaceAll(" ", ""));
				this.owner.applyFont(null, size);
			}
		}
	} 
}
