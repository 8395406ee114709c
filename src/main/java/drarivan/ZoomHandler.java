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

        for (Pane pane : getModel().getPanes()) {
            for (AxisBinding entry : pane.getEntries()) {
                if (entry.getAxisComponent().getBounds().contains(x, y)) {

                    DataModel area = entry.getPlot();
                    double topMargin = area.getBounds().getTopMargin();
                    double bottomMargin = area.getBounds().getBottomMargin();

                    // The step is 20% of the current margin. For example, a margin of 50 shrinks to
                    // 40 or grows to 60.
                    double topChange = topMargin * 0.20;
                    double bottomChange = bottomMargin * 0.20;
                    //Dragging up shrinks the bounds by 20%
                    if (this.lastY > y && topMargin - topChange > 0 && bottomMargin - bottomChange > 0) {
                        area.getBounds().setBottomMargin(bottomMargin - bottomChange);
                        area.getBounds().setTopMargin(topMargin - topChange);
                    }
                    //Dragging down grows the bounds by 20%, up to 100
                    if (this.lastY < y && topMargin + topChange <= 100 && bottomMargin + bottomChange <= 100) {
                        area.getBounds().setBottomMargin(bottomMargin + bottomChange);
                        area.getBounds().setTopMargin(topMargin + topChange);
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
