/*
 * An empty popup menu type that DesktopTabs shows over its tabs.
 */
package drarivan;

import javax.swing.JPopupMenu;

public final class TabPopupMenu extends JPopupMenu 
{
}
