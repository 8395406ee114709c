package drarivan;

import java.awt.event.MouseEvent;

/**
 * Implements zoom operations when mouse is dragged up and down over a plot.
 */
public final class ZoomHandler extends ChartMouseAdapter {

    /**
     * The y position of the previous drag event. Its sign relative to the current y gives the zoom
     * direction. It starts at 0, so the first drag below y=0 counts as dragging down.
     */
    private int lastY = 0;

    public ZoomHandler(ChartCanvas canvas) {
        super(canvas);
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();

        for (Pane series : getModel().getDatasets()) {
            for (AxisBinding entry : series.getEntries()) {
                if (entry.getAxisComponent().getBounds().contains(x, y)) {

                    DataModel area = entry.getPlot();
                    double AxisScaleWidth = area.getBounds().getTopMargin();
                    double AxisScaleHeight = area.getBounds().getBottomMargin();

                    // The step is 20% of the current size. For example, a width of 50 shrinks to
                    // 40 or grows to 60.
                    double changeWidth = AxisScaleWidth * 0.20;
                    double changeHeight = AxisScaleHeight * 0.20;
                    //Dragging up shrinks the bounds by 20%
                    if (this.lastY > y && AxisScaleWidth - changeWidth > 0 && AxisScaleHeight - changeHeight > 0) {
                        area.getBounds().setBottomMargin(AxisScaleHeight - changeHeight);
                        area.getBounds().setTopMargin(AxisScaleWidth - changeWidth);
                    }
                    //Dragging down grows the bounds by 20%, up to 100
                    if (this.lastY < y && AxisScaleWidth + changeWidth <= 100 && AxisScaleHeight + changeHeight <= 100) {
                        area.getBounds().setBottomMargin(AxisScaleHeight + changeHeight);
                        area.getBounds().setTopMargin(AxisScaleWidth + changeWidth);
                    }
                    getModel().refresh();
                    repaintChart();
                    // lastY is updated only when the pointer is over an axis, so a drag outside
                    // every axis does not move the reference point.
                    this.lastY = y;
                    return;
                }
            }
        }
    }
}
