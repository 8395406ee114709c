package drarivan;

import java.awt.Color;
import java.util.Date;

/**
 * Static helpers that add pattern shapes to a chart.
 */
public final class ShapeMarkers
{
	/**
	 * A line segment from (d1, y1) to (d2, y2).
	 */
	public static void addLine(Chart chart, float width, Color color, Date d1, double y1, Date d2, double y2)
	{
		chart.drawSegment(new LineShape(), width, color, d1, y1, d2, y2);
	}

	/**
	 * A box with the diagonal corners (d1, y1) and (d2, y2).
	 */
	public static void addRectangle(Chart chart, float width, Color color, Date d1, double y1, Date d2, double y2)
	{
		// Takes the same arguments as addLine. Only the shape type differs, and the two points
		// span the box.
		chart.drawSegment(new RectangleShape(), width, color, d1, y1, d2, y2);
	}
}
