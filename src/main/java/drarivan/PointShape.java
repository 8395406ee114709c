package drarivan;

/**
 * Shape enumeration.
 */
public enum PointShape {
	/**
	 * Represents circle shape.
	 */
	Arc,

	/**
	 * Represents rect shape.
	 */
	Rect,

	/**
	 * Represents small rect shape.
	 */
	SmallRect
}
