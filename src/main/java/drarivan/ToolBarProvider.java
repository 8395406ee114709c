/*
 * Supplies one toolbar for a MenuToolProvider to expose.
 */
package drarivan;

import javax.swing.JToolBar;

public interface ToolBarProvider 
{

	public JToolBar getToolBar();

}
