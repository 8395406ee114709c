/*
 * Draws multi-line text in a bordered, faintly filled box whose top-left corner is the first
 * point. getTextBounds measures the text with the current font and stores the box in the shared
 * bounds field. hitTest only moves that box to the point, so its size comes from the last
 * getTextBounds call (10 by 10 before any draw). moveTo works in pixels and updates both the point
 * and the box.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Draws a text label on the surface of the chart.
 */
public class TextLabel extends ChartElement3 {

  /**
   * Reused by draw, hitTest and moveTo; getTextBounds returns this same instance, so later calls
   * change what earlier callers hold.
   */
  private Rectangle bounds = new Rectangle(0, 0, 10, 10);

  public TextLabel() {
    super("Text", "Text");
    this.setProperty("TXT", new Parameter(DataTypes2.stringType, "Text", "New Text"));
  }

  @Override
  public final void draw(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    g2.setStroke(this.getStroke());
    g2.setFont(this.getFont());
    Rectangle tBounds = this.getTextBounds(g2, chartTransform, paintArea);
    g2.setColor(withAlpha(this.getColor(), 4.0D));
    g2.fillRect(tBounds.x, tBounds.y, tBounds.width, tBounds.height);
    g2.setColor(this.getColor());
    g2.drawRect(tBounds.x, tBounds.y, tBounds.width, tBounds.height);
    String t = this.getText();
    // String.split drops trailing empty strings, so newlines at the end of the text add no lines
    // here or in getTextBounds.
    String[] tLines = t.split("\n");

    for(int i = 0; i < tLines.length; ++i) {
      int currentLineHeight = g2.getFontMetrics().getHeight();
      // Baselines step down one font height per line from the box top; the 5-pixel inset matches
      // half of the 10 added to the width.
      g2.drawString(tLines[i], tBounds.x + 5, tBounds.y + currentLineHeight * (i + 1));
    }

    super.paintIfVisible(g2, chartTransform, paintArea);
  }

  @Override
  public final void updatePointCoords(DataPoint currentPoint, XYSeries xySeries, double xAxisVal, double yAxisVal) {
    // Dragging never moves the second point; only point 0 places the label.
    if(currentPoint == this.getPoint(1)) {
      return;
    }
    super.updatePointCoords(currentPoint, xySeries, xAxisVal, yAxisVal);
  }

  /**
   * Returns the bounds of the label
   */
  public final Rectangle getTextBounds(Graphics2D g2, ChartTransform chartTransform, Rectangle paintArea) {
    String txt = this.getText();
    String[] lines = txt.split("\n");
    int w = 0;
    int h = g2.getFontMetrics().getHeight();

    for(int idx = 0; idx < lines.length; ++idx) {
      String line = lines[idx];
      w = Math.max(w, g2.getFontMetrics().stringWidth(line));
    }

    int x = this.getPoint(0).screenX(chartTransform, paintArea);
    int y = this.getPoint(0).screenY(chartTransform, paintArea);
    this.bounds.setBounds(x, y, w + 10, h * lines.length + 5);
    return this.bounds;
  }

  @Override
  public final boolean hitTest(ChartTransform chartTransform, Rectangle paintArea, Rectangle2D selection) {
    int x = this.getPoint(0).screenX(chartTransform, paintArea);
    int y = this.getPoint(0).screenY(chartTransform, paintArea);
    this.bounds.setLocation(x, y);
    return this.bounds.intersects(selection);
  }

  @Override
  public final void layoutPoints(XYSeries xySeries, double x0, double y0, double x1, double y1) {
    this.getPoint(0).setLocation(x0, y0);
  }

  public final void moveTo(ChartTransform chartTransform, Rectangle paintArea, int xPos, int yPos) {
    double x = chartTransform.pixelToX(xPos, paintArea);
    double y = chartTransform.pixelToY(yPos, paintArea);
    this.getPoint(0).setLocation(x, y);
    // Keeps the cached box in step so hitTest finds the label at its new place before the next
    // draw.
    this.bounds.setLocation(xPos, yPos);
  }

  public final void setText(String text) {
    // The text is stored through the parameter's string conversion.
    this.getProperty("TXT").setValueFromString(text);
  }

  private String getText() {
    return (String) this.getProperty("TXT").getValue();
  }
}
