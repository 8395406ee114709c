/*
 * An action that does nothing when fired; MenuGroup shows it as a NoOpMenuItem.
 */
package drarivan;

import java.awt.event.ActionEvent;

public final class NoOpAction extends Action
{
	// Do nothing
	@Override
	public final void actionPerformed( ActionEvent e )
	{}
}
