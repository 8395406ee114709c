/*
 * Draws a fan of lines from the first anchor point, laid out as series of a group, plus a gray box
 * around both anchors when visible. layoutSeries fills ten series. Five end on the second point's
 * y level at fractions of the x span. The other five end at the second point's x at fractions of
 * the y span. RightExt is passed to drawSeries on every draw.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A Gann fan is a series group with multiple lines through the first point.
 */
public class GannFan extends AbstractSeriesGroup {

  private static final double[] FAN_RATIOS = {1.0D, 2.0D, 3.0D, 4.0D, 8.0D};

  public GannFan() {
    super("GannFan", "Gann Fan");
    setProperty("RightExt", new Parameter(DataTypes2.booleanType, "Right extension", Boolean.valueOf(true)));
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    boolean rightExtended = (Boolean) this.getPropertyOr("RightExt", Boolean.valueOf(true));
    super.drawSeries(g2, chartTransform, paintArea, false, rightExtended);
    if(this.isVisible()) {
      g2.setStroke(this.getStroke());
      g2.setColor(Color.GRAY);
      int xPix0 = this.getPoint(0).screenX(chartTransform, paintArea);
      int yPix0 = this.getPoint(0).screenY(chartTransform, paintArea);
      int xPix1 = this.getPoint(1).screenX(chartTransform, paintArea);
      int yPix1 = this.getPoint(1).screenY(chartTransform, paintArea);
      g2.drawRect(Math.min(xPix0, xPix1), Math.min(yPix0, yPix1), Math.abs(xPix0 - xPix1), Math.abs(yPix0 - yPix1));
    }
    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  protected final void layoutSeries(XYSeries xySeries) {
    double x0 = this.getPoint(0).getX();
    double y0 = this.getPoint(0).getY();
    double x1 = this.getPoint(1).getX();
    double y1 = this.getPoint(1).getY();
    double deltaX = Math.abs(x0 - x1);
    double deltaY = Math.abs(y0 - y1);
    // Series 0 to 4 divide the x span and series 5 to 9 (up to half << 1) divide the y span, so
    // the group needs ten series.
    int half = FAN_RATIOS.length;

    double offset;
    int i;
    for(i = 0; i < half; ++i) {
      // E.g. with deltaX 80 the ends lie 80, 40, 26.7, 20 and 10 units from x0, on the same side
      // as x1.
      offset = deltaX / FAN_RATIOS[i];
      this.seriesAt(i).layoutPoints(null, x0, y0, x0 < x1? x0 + offset : x0 - offset, y1);
    }

    for(i = half; i < half << 1; ++i) {
      offset = deltaY / FAN_RATIOS[i - half];
      this.seriesAt(i).layoutPoints(null, x0, y0, x1, y0 < y1? y0 + offset : y0 - offset);
    }

  }
}
