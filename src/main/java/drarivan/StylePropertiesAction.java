/*
 * Opens a properties editor for the cursor tool's current selection. A series hit opens the style
 * editor, and a drawing hit opens a parameter dialog on the drawing's properties, then recomputes
 * the drawing and repaints.
 */
package drarivan;

import java.awt.event.ActionEvent;

/**
 * Invokes specified series properties dialog.
 *
 */
public class StylePropertiesAction extends ChartAction {

    public StylePropertiesAction(ChartCanvas chart) {
        super(chart);
        super.configure("Style Properties", "Style Properties", null);
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        CursorTool tool = getSelectedObject();
        // No null check here, so this relies on updateState enabling the action only when a tool
        // with a selection exists.
        ChartHit hit = tool.getSelected();

        if (hit instanceof SeriesHit) {
            new PriceStyleEdit(getSelectedObject());

        }
        if (hit instanceof DrawingHit) {
            DrawingHit drawingHit = (DrawingHit) hit;
            ChartElement3 chartElement = drawingHit.getElement();
            ParameterMap properties = chartElement.getProperties();
            ParameterDialog dlg = new ParameterDialog("Drawing Properties", properties);
            dlg.setVisible(true);

            // After the dialog closes, the drawing is recomputed against its series in the area.
            chartElement.onSeriesChanged(Summary.findEquation(drawingHit.getArea(), chartElement.getSeriesKey()));

            // The selection is fetched again before repainting in case it changed while the dialog
            // was open.
            if (getSelectedObject() != null) {
                getSelectedObject().repaintCanvas();
            }
        }

        // Repaints for any hit type, including one that matched neither branch.
        tool.repaintCanvas();
    }

    @Override
    public void updateState() {
        CursorTool tool = getSelectedObject();
        setEnabled(tool != null && tool.getSelected() != null);
    }
}
