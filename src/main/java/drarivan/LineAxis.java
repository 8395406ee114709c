/*
 * Selects whether a LineMarker draws a vertical line at an x value or a horizontal one at a y
 * value.
 */
package drarivan;

public enum LineAxis 
{
	
	DOMAIN,RANGE
	
	
}
