/*
 * Builds a titled group of menu items, one per action, in action order.
 */
package drarivan;

import javax.swing.JMenuItem;

public final class MenuGroup
{
	static
	{
		new NoOpAction();
	}


	public MenuGroup( String title, Action[] actions )
	{
		this.title = title.trim();
		items = new JMenuItem[actions.length];

		for( int i = 0; i < items.length; i++ )
		{
			items[i] = new JMenuItem( actions[i] );
			// A NoOpAction gets a NoOpMenuItem marker instead of an item bound to the action.
			if( actions[i] instanceof NoOpAction ) items[i] = new NoOpMenuItem();
		}
	}


	public final JMenuItem[] getItems()
	{
		return items;
	}


	public final String getTitle()
	{
		return title;
	}


	private JMenuItem[] items;
	private String title;

}
