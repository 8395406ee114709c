/*
 * Picks which strip of a ChartPanel gets a toolbar button: Left goes to the west panel, Right to
 * the east panel.
 */
package drarivan;

public enum ButtonSide
{

	Left , Right
	
}
