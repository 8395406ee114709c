/*
 * Each click on a plot's axis component gives that plot the next Y scale in a fixed cycle:
 * semi-log, inverted, inverted log, then linear. Only the first matching axis is changed, and the
 * chart is repainted.
 */
package drarivan;

import java.awt.event.MouseEvent;

/**
 * Implements navigation mouse operations on item grid. Each click on
 * a plot switches its Y axis to the next scale in turn.
 */
public final class ScaleCycleHandler extends ChartMouseAdapter {

    /**
     * Shared by all plots, so the next scale follows the last click on any axis, not on that plot.
     */
    private int scaleIndex = 0;

    public ScaleCycleHandler(ChartCanvas canvas) {
        super(canvas);
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        Plot model = getModel();
        for (Pane pane : model.getPanes()) {
            for (AxisBinding entry : pane.getEntries()) {
                if (entry.getAxisComponent().getBounds().contains(e.getPoint())) {
                    DataModel area = entry.getPlot();

                    Scale[] scales = {
                            new SemiLogScale(),
                            new InvertScale(),
                            new InvertLogScale(),
                            new LinearScale()};

                    // Wraps past the end. Example: after four clicks the index is 4, so it resets
                    // to 0 and semi-log comes again.
                    if (scaleIndex > scales.length - 1) {
                        scaleIndex = 0;
                    }

                    area.getTransform().setYScale(scales[scaleIndex]);
                    scaleIndex++;
                    repaintChart();
                    return;
                }
            }
        }
    }
}
