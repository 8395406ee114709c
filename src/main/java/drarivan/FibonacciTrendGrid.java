/*
 * Holds two Fibonacci trend channels and keeps them positioned from its own two anchor points.
 * Each anchor change (layoutPoints, updatePointCoords, addPoint) ends in updateChannels, which
 * lays the first channel along the anchors and the second one reversed and shifted. draw copies a
 * faded color, the stroke and the RightExt flag into each child before drawing it, so the
 * children's own settings are replaced on every paint.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A Fibonacci grid composed of two FibonacciTrendChannel instances.
 */
public class FibonacciTrendGrid extends ChartElement3 {

  public FibonacciTrendGrid() {
    super("FibonacciTrendGrid", "Fibonacci Trend Grid");
    setProperty("RightExt", new Parameter(DataTypes2.booleanType, "Right extension", Boolean.valueOf(true)));
    addChild(new FibonacciTrendChannel());
    addChild(new FibonacciTrendChannel());
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    boolean rightExtended;
    for(int i = 0; i < getChildCount(); ++i) {
      FibonacciTrendChannel trendChannel;
      trendChannel = (FibonacciTrendChannel) getChild(i);
      trendChannel.setColor(withAlpha(getColor(), 1.5D));
      trendChannel.setStroke(getStroke());
      // The flag is read inside the loop, so both channels get the same value on each pass.
      rightExtended = (Boolean) getPropertyOr("RightExt", Boolean.valueOf(true));
      Parameter p = trendChannel.getProperty("RightExt");
      if(p != null) {
        p.setValueFromString(rightExtended + "");
      }
      trendChannel.draw(g2, chartTransform, paintArea);
    }

    if(isVisible()) {
      g2.setPaint(getColor());
      super.paintIfVisible(g2, chartTransform, paintArea);
    }

  }

  private void updateChannels() {
    FibonacciTrendChannel trendChannel0 = (FibonacciTrendChannel) this.getChild(0);
    FibonacciTrendChannel trendChannel1 = (FibonacciTrendChannel) this.getChild(1);
    double x0 = this.getPoint(0).getX();
    double y0 = this.getPoint(0).getY();
    double x1 = this.getPoint(1).getX();
    double y1 = this.getPoint(1).getY();
    // the second channel runs backwards, shifted vertically by a fraction of the height
    double height = 1.0D - (Fibonacci.GOLDEN_RATIO - 1.0D);
    // The offset is the vertical span times (2 minus GOLDEN_RATIO). It is added when y0 < y1 and
    // subtracted otherwise, so the copy shifts in the direction running from point 0 to point 1.
    // E.g. with y0=100, y1=150 and fraction f, the second channel runs from (x1, 100+50f) to (x0,
    // 150+50f).
    double offset = Math.abs(y0 - y1) * height;
    trendChannel0.layoutPoints(null, x0, y0, x1, y1);
    trendChannel1.layoutPoints(null, x1, y0 < y1?y0 + offset:y0 - offset, x0, y0 < y1?y1 + offset:y1 - offset);
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    this.getPoint(0).setLocation(x0, y0);
    this.getPoint(1).setLocation(x1, y1);
    // Each anchor change must re-derive both channels, or they keep their previous geometry.
    updateChannels();
  }

  @Override
  public final void updatePointCoords(DataPoint dataPoint, XYSeries xySeries, double xAxisVal, double yAxisVal) {
    super.updatePointCoords(dataPoint, xySeries, xAxisVal, yAxisVal);
    updateChannels();
  }

  @Override
  public final void addPoint(XYSeries xySeries, double xAxisVal, double yAxisVal) {
    super.addPoint(xySeries, xAxisVal, yAxisVal);
    updateChannels();
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    // The grid has no shape of its own and is hit only through its channels.
    return this.intersectsChildren(chartTransform, paintArea, selection);
  }
}
