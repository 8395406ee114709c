/*
 * Resizes a pane's height by dragging near the top edge of its label. Moving the pointer over that
 * zone shows a resize cursor, a press there records the pane index, and each drag sets the layout
 * separator to a new height until release.
 */
package drarivan;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Implements navigation mouse operations on item grid. Allows to
 * VERTICALLY resize a chart by dragging mouse up and down.
 */
public final class ItemResizeHandler extends ChartMouseAdapter {

    private int dragIndex = -1;

    public ItemResizeHandler(ChartCanvas canvas) {
        super(canvas);
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        // Rejects -1, meaning no active resize, and also index 0, so the first pane is never
        // resized here.
        if (dragIndex <= 0) {
            return;
        }
        Plot model = getModel();
        Pane source = model.getPanes().get(dragIndex);
        Rectangle r = source.getBounds();
        // Height grows by how far the pointer is above the pane's top. Example: y=200 and
        // height=100 with the pointer at 180 gives 120.
        int height = r.height + (r.y - e.getY());
        model.getLayout().resizeSeparator(dragIndex, height);
        repaintChart();
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        Plot model = getModel();
        dragIndex = HitTestUtil.isNearLabelTop(model, e.getX(), e.getY())
                ? HitTestUtil.indexAt(model, e.getX(), e.getY())
                : -1;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        if (HitTestUtil.isNearLabelTop(getModel(), e.getX(), e.getY())) {
            getChart().setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
        } else {
            getChart().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // Ends the resize so later drags do nothing until the next press near a label top.
        dragIndex = -1;
    }
}
