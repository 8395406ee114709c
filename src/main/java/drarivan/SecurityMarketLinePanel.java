package drarivan;

/**
* Security Market Line Panel.
*/
public final class SecurityMarketLinePanel extends ResultPanel
{
	/**
	* Class Constructor.
	*/
	public SecurityMarketLinePanel()
	{
		// This panel has no plotting of its own. DetermineAction sets its plot.
		super("Security Market Line", 0);
	}
}
