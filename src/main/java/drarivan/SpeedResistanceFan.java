/*
 * Draws three lines from the first anchor to the second anchor's x, ending at one quarter, one
 * half and three quarters of the vertical span. A gray box around the anchors is added when
 * visible. layoutSeries places the lines as series 0 to 2 of the group, and draw passes RightExt
 * to drawSeries.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A Speed Resistance Fan consists of three lines joined at the first point.
 */
public class SpeedResistanceFan extends AbstractSeriesGroup {

  private static final double[] FAN_RATIOS = {0.25D, 0.5D, 0.75D};

  public SpeedResistanceFan() {
    super("SpeedResistanceFan", "Speed Resistance Fan");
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
    double deltaY = Math.abs(y0 - y1);
    int limit = FAN_RATIOS.length;

    for(int i = 0; i < limit; ++i) {
      // E.g. with y0=100 and y1=200 the ends are at 125, 150 and 175. If y1 is below y0 the
      // amounts are subtracted instead, so every end lies between the two anchor levels.
      double verticalChange = deltaY * FAN_RATIOS[i];
      this.seriesAt(i).layoutPoints(null, x0, y0, x1, y0 < y1? y0 + verticalChange : y0 - verticalChange);
    }

  }
}
