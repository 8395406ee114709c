package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Group element whose children are LineShape series, each drawn with the group's own color and
 * stroke.
 */
public abstract class AbstractSeriesGroup extends ChartElement3 {
	protected AbstractSeriesGroup(String id, String name){
		super(id, name);
	}

	@Override
	public void draw(Graphics2D graphics, ChartTransform transform, Rectangle area) {
		this.drawSeries(graphics, transform, area, false, false);
	}

	/**
	 * Copies the group's color, stroke and extension flags onto every child before drawing it,
	 * then paints the group itself over the series.
	 */
	protected final void drawSeries(Graphics2D graphics, ChartTransform transform, Rectangle area, boolean leftExtended, boolean rightExtended) {
		for (int i = 0; i < super.getChildCount(); i++) {
			final LineShape series = this.seriesAt(i);

			series.setColor(getColor());
			series.setStroke(getStroke());
			series.setRightExtended(rightExtended);

			Parameter leftExtension;

			// Only series that expose a "LeftExt" property receive the left flag; the others are
			// drawn without it.
			if ((leftExtension = series.getProperty("LeftExt")) != null)
				leftExtension.setValue(Boolean.valueOf(leftExtended));

			series.draw(graphics, transform, area);
		}

		graphics.setStroke(getStroke());

		super.paintIfVisible(graphics, transform, area);
	}

	/**
	 * Grows the child list with empty LineShape series so the index is always valid; with 2
	 * children, index 4 appends 3 new series.
	 */
	protected final LineShape seriesAt(int index) {
		int count;

		// Creates the missing series up to the requested index
		if ((count = getChildCount()) - 1 < index) {
			for (int i = count; i <= index; i++) {
				LineShape newChild = new LineShape();
				super.addChild(newChild);
			}
		}

		return (LineShape) super.getChild(index);
	}

	@Override
	public final void layoutPoints(XYSeries source, double leftX, double leftY, double rightX, double rightY) {
		// When needsSeries returns true, an edit with a null source is ignored; this base class
		// always returns false.
		if ((this.needsSeries()) && (source == null)) {
			return;
		}
		getPoint(0).moveTo(leftX, leftY);
		getPoint(1).moveTo(rightX, rightY);

		// The series are laid out again after the points move so that they follow the new coordinates.
		this.layoutSeries(source);
	}

	@Override
	public final void addPoint(XYSeries source, double x, double y) {
		if ((this.needsSeries()) && (source == null)) {
			return;
		}
		super.addPoint(source, x, y);

		this.layoutSeries(source);
	}

	@Override
	public final void updatePointCoords(DataPoint point, XYSeries series, double x, double y) {
		if ((this.needsSeries()) && (series == null)) {
			return;
		}

		super.updatePointCoords(point, series, x, y);

		this.layoutSeries(series);
	}

	@Override
	public final boolean hitTest(ChartTransform transform, Rectangle area, Rectangle2D mouseRegion) {
		return super.intersectsChildren(transform, area, mouseRegion);
	}

	@Override
	public final void onSeriesChanged(XYSeries series) {
		super.onSeriesChanged(series);

		// A null series leaves the child series as they are.
		if (series != null)
			this.layoutSeries(series);
	}

	protected abstract void layoutSeries(XYSeries series);

	protected boolean needsSeries() {
		return false;
	}
}
