/*
 * Selects whether a RangeMarker shades an x interval or a y interval.
 */
package drarivan;

public enum MarkerAxis
{
	
	DOMAIN,RANGE
}
