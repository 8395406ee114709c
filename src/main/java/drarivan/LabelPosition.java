/*
 * Selects whether an ImageLabel draws above or below its point.
 */
package drarivan;

public enum LabelPosition
{
	
	Top,Bottom
	
}
