/*
 * Menu action that fills a tree search popup with every dataset group and its documents, then
 * shows it at the button that fired the action. Picking an entry is handled by
 * SecuritySelectionListener, which opens the chosen dataset.
 */
package drarivan;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
* Select Security Menu Action.
*/
public final class SelectSecurityAction extends AppAction
{
	private static ImageIcon icon = ResourceLoader.loadIcon("workspace", "security", "png");
	/**
	 * The menu is kept between calls and is cleared and refilled each time the action runs.
	 */
	private TreeSearchPanel menu = new TreeSearchPanel("Documents:");
	
	/**
	* Class Constructor.
	* @param app Application
	*/
	public SelectSecurityAction(MainFrame app)
	{
		super(app);
		super.configure("Select Security", "", icon);
		menu.addListener(new SecuritySelectionListener(this));
		menu.setPopupSize(new Dimension(300, 350));
	}

	public final void actionPerformed(ActionEvent ev)
	{
		try
		{
			// Clearing first stops groups from an earlier run from appearing twice.
			menu.clear();
			DatasetStore ds = DatasetManager.getDatasetStore();
			Set groups = ds.getGroups();
			
			for (Iterator i = groups.iterator(); i.hasNext(); )
			{
				String group = (String)i.next();
				DatasetKey[] docs = DatasetManager.getDocumentInfos(group);
				menu.addGroup(group, docs);
			}
			
			// This size replaces the 300 × 350 set in the constructor, so the popup always opens
			// at 400 × 550.
			menu.setPopupSize(new Dimension(400, 550));
			// The event source must be a JComponent, because the popup is placed at that
			// component's position.
			JComponent button = (JComponent)ev.getSource();
			menu.showPopup(button, button.getX(), button.getY());
		}
		catch (Exception ex)
		{
			MessageLog.showMessage(ex.toString());
			ex.printStackTrace();
		}
	}
}
