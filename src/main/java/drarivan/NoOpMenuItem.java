package drarivan;

import javax.swing.JMenuItem;

/**
* Marker menu item that takes the place of a {@link NoOpAction} in a menu group.
*/
public final class NoOpMenuItem extends JMenuItem
{
}
