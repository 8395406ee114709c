/*
 * Implemented by frames that supply menus and toolbars; DesktopTabs hands them the workspace.
 */
package drarivan;

public interface MenuToolProvider {

	public abstract MenuGroup[] getMenus();
	public abstract ToolBarProvider[] getToolBars();
	public abstract void setWorkspace( MainFrame workspace );

}
