package drarivan;

import java.awt.event.MouseEvent;

/**
 * Implements navigation mouse operations on item grid. Resets the
 * item height when its label is double clicked.
 */
public final class ItemDoubleClickHandler extends ChartMouseAdapter {

    public ItemDoubleClickHandler(ChartCanvas canvas) {
        super(canvas);
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // Only an exact double click acts. A triple click reports a count of 3 and is ignored.
        if (e.getClickCount() != 2) {
            return;
        }
        Plot model = getModel();
        int index = HitTestUtil.indexAt(model, e.getX(), e.getY());
        LegendSymbolRenderer legend = HitTestUtil.labelAt(model, e.getX(), e.getY());
        if (index < 0 || legend == null) {
            return;
        }
        // A height of 0 is passed to the layout, which here serves as the reset of the pane
        // height.
        model.getLayout().resizeSeparator(index, 0);
        repaintChart();
    }
}
