/*
 * Puts a MathChart with one series on a ChartCanvas bound to a DrawingToolBar, then selects either
 * a text drawing or the series renderer through the cursor tool. It checks that the alpha,
 * line-width and font actions change only the current selection. A second test checks that binding
 * the same canvas twice leaves the cursor tool in place.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;

import org.junit.Test;

public class StyleBarTest {

    @Test
    public void styleActionsChangeTheSelectedDrawingOrSeries() {
        XYSeriesData series = new XYSeriesData("Prices", new double[] {1, 2, 3}, new double[] {5, 6, 4});
        MathChart plot = new MathChart();
        DataGroupSerializer.addSeries(plot, series, false);
        ChartCanvas canvas = new ChartCanvas();
        canvas.setChartModel(plot);
        DrawingToolBar bar = new DrawingToolBar();
        bar.setChart(canvas);
        // After binding, the canvas tool is the CursorTool whose selection the style actions act
        // on.
        CursorTool cursor = (CursorTool) canvas.getToolState().getTool();

        Pane pane = plot.getPanes().get(0);
        // The first scale of the first pane holds the series layer, its renderer and the overlay
        // list; the label goes there so it can be selected as a drawing.
        DataModel model = DrawingTool.firstScale(pane);
        RenderLayer layer = model.getLayers().get(0);
        SeriesRenderer renderer = (SeriesRenderer) layer.getRenderers().get(0);
        TextLabel text = new TextLabel();
        model.getOverlayList().addElement(text);

        // a selected drawing gets alpha, width and font
        cursor.setSelected(new DrawingHit(pane, model, text));
        new AlphaAction(bar).setAlpha(64);
        new LineWidthAction(bar).applyWidth(3f);
        new FontStyleAction(bar).applyFont(Font.BOLD, 18);
        assertEquals(64, text.getColor().getAlpha());
        assertEquals(3f, text.getStroke().getLineWidth(), 0f);
        assertEquals(Font.BOLD, text.getFont().getStyle());
        assertEquals(18, text.getFont().getSize());

        // a selected series gets alpha and width; the drawing keeps its own
        cursor.setSelected(new SeriesHit(pane, model, layer, renderer));
        // With the series selected, the label must keep alpha 64 and width 3, so each action
        // touches only the current selection.
        new AlphaAction(bar).setAlpha(128);
        new LineWidthAction(bar).applyWidth(5f);
        assertEquals(128, renderer.getColor().getAlpha());
        assertEquals(5f, renderer.getStroke().getLineWidth(), 0f);
        assertEquals(64, text.getColor().getAlpha());
        assertEquals(3f, text.getStroke().getLineWidth(), 0f);
    }

    @Test
    public void bindingTheSameChartAgainKeepsItsTool() {
        ChartCanvas canvas = new ChartCanvas();
        DrawingToolBar bar = new DrawingToolBar();
        bar.setChart(canvas);
        // Binding the same canvas a second time must not drop or replace its tool.
        bar.setChart(canvas);
        assertTrue(canvas.getToolState().getTool() instanceof CursorTool);
    }
}
