/*
 * Lets the user drag a chart pane by its label to a new place in the pane list. A press on a label
 * body records the pane's index. Each drag event then moves that pane into the slot under the
 * pointer once the pointer passes that pane's vertical middle, and the chart is repainted.
 */
package drarivan;

import java.awt.event.MouseEvent;

/**
 * Implements navigation mouse operations on item grid. Allows to
 * drag chart item with mouse.
 */
public final class ItemReorderHandler extends ChartMouseAdapter {

    /**
     * Index of the pane being dragged, or -1 when the press missed a label or hit the resize zone
     * at its top. It follows the pane as the pane moves.
     */
    private int dragIndex = -1;

    public ItemReorderHandler(ChartCanvas canvas) {
        super(canvas);
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        Plot model = getModel();
        int index = HitTestUtil.indexAt(model, e.getX(), e.getY());
        if (dragIndex < 0 || index < 0) {
            return;
        }
        Pane target = model.getPanes().get(index);
        Pane source = model.getPanes().get(dragIndex);
        if (target != source) {
            //The chart component we step over
            int testY = target.getBounds().y + target.getBounds().height / 2;
            // The move waits until the pointer crosses the target's middle. Example: dragging
            // index 2 up over index 1, whose middle is y=150, moves it only once the pointer is
            // above 150.
            boolean moveForward = (dragIndex > index && testY > e.getY());
            boolean moveBackward = (dragIndex < index && testY < e.getY());
            if (moveForward || moveBackward) {
                // Removing and then inserting at the target index shifts the panes in between by
                // one.
                model.getPanes().remove(dragIndex);
                model.getPanes().add(index, source);
                dragIndex = index;
            }
        }
        repaintChart();
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        Plot model = getModel();
        LegendSymbolRenderer legend = HitTestUtil.labelAt(model, e.getX(), e.getY());
        boolean onHandle = HitTestUtil.isNearLabelTop(model, e.getX(), e.getY());
        if (legend == null || onHandle) {
            dragIndex = -1;
            return;
        }
        dragIndex = HitTestUtil.indexAt(model, e.getX(), e.getY());
    }
}
