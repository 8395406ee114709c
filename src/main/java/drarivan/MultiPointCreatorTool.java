/*
 * Mouse tool that places the points of a polyline drawing on a series one click at a time. The
 * first press that hits a series creates the drawing, adds it to the model's overlay list and
 * fixes point 0. Each later press fixes the next point, while mouse moves and drags keep the next
 * unplaced point under the cursor. The drawing is finished once the press count reaches the
 * element's point count, or earlier when the right button is released.
 */
package drarivan;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * MultiPointCreatorTool
 * Class that implements event and action handling of mouse for the Chart.
 */

public final class MultiPointCreatorTool extends DrawingTool
{
    /**
     * Index of the last fixed point; the point after it follows the cursor.
     */
    private int clickCount = 0;

    public MultiPointCreatorTool(Class drawingType)
    {
        super(drawingType);
        clickCount = 0;
        // Only the exact PolyLineElement class is rejected; its subclasses are accepted.
        if (drawingType.equals(PolyLineElement.class))
            throw new IllegalArgumentException("MultiPointObjectCreatorTool -> Not Supported Class");
        else
            drawing = null;
    }

    // Mouse action Pressed.
    @Override
    public final void mousePressed(MouseEvent e)
    {
        Pane pane = itemAt(e.getX(), e.getY());
        DataModel model = firstScale(pane);
        // A press outside any pane returns before clickCount changes, so it fixes no point.
        if (pane == null || model == null)
            return;
        ChartTransform transformation = model.getTransform();
        Rectangle r = pane.getTitle().getBounds();
        double x = transformation.pixelToX(e.getX(), r);
        double y = transformation.pixelToY(e.getY(), r);
        if (drawing == null)
        {
            clickCount = 0;
            // A press that hits no series leaves drawing null, so the next press tries again.
            selection = findSeriesHit(e.getX(), e.getY(), pane, model);
            if (selection != null)
            {
                drawing = createDrawing();
                model.getOverlayList().addElement(drawing);
                SeriesRenderer renderer = selection.getElement();
                XYSeries series = (XYSeries)renderer.getSeries();
                PolyLineElement polyLine = (PolyLineElement)drawing;
                polyLine.setSeriesKey(series.getIdentity());
                polyLine.setPoint(series, 0, x, y);
            }
        } else
        {
            clickCount++;
            if (selection != null)
            {
                SeriesRenderer renderer = selection.getElement();
                XYSeries series = (XYSeries)renderer.getSeries();
                PolyLineElement polyLine = (PolyLineElement)drawing;
                // With a three-point element, press one fixes point 0 and press two (count 1)
                // fixes point 1. Press three (count 2) finishes, leaving point 2 where the preview
                // last put it.
                if (clickCount + 1 >= polyLine.getPointCount())
                {
                    finishDrawing(e);
                } else
                {
                    polyLine.setPoint(series, clickCount, x, y);
                }
            }
        }
    }

    // Mouse action Moved.
    @Override
    public final void mouseMoved(MouseEvent e)
    {
        previewPoint(e);
    }

    // Mouse action Dragged.
    @Override
    public final void mouseDragged(MouseEvent e)
    {
        previewPoint(e);
    }

    // Preview Drawing point.
    private void previewPoint(MouseEvent e)
    {
        if (drawing == null)
            return;
        
        // The drawing is shown before the pane checks, so it becomes visible even while the cursor
        // is outside every pane.
        drawing.show();
        
        Pane pane = itemAt(e.getX(), e.getY());
        DataModel model = firstScale(pane);
        if (pane == null || model == null)
            return;
        
        if (selection == null)
        	return;
        
        ChartTransform transformation = model.getTransform();
        Rectangle r = pane.getTitle().getBounds();
        SeriesRenderer renderer = selection.getElement();
        XYSeries series = (XYSeries)renderer.getSeries();
        double x = transformation.pixelToX(e.getX(), r);
        double y = transformation.pixelToY(e.getY(), r);
        PolyLineElement polyLine = (PolyLineElement)drawing;
        // Moves the next unplaced point, one past the last fixed one, to the cursor and repaints
        // so the preview segment follows the mouse.
        polyLine.setPoint(series, clickCount + 1, x, y);
        repaintCanvas();
    }

    // Mouse action to event-respond Released
    @Override
    public final void mouseReleased(MouseEvent e)
    {
        if (e.getButton() == MouseEvent.BUTTON3)
            super.finishDrawing(e);
    }

}
