/*
 * Builds a chart from a 20-point series, paints it once off-screen, then drives the line drawing
 * tool with a mouse press and lays the line out by hand between two pixel points. The line must
 * attach to that series and its scale's overlay, be hit at its midpoint but not far off it, and
 * come back from the drawing XML with its series key, colour and points. Two smaller tests use a
 * transform mapping 0..100 onto a 100-pixel square to check the arc radii and the painting of data
 * points.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DrawingToolTest {

    @Test
    public void lineDrawnOnSeriesIsHitAndComesBackFromXml() throws Exception {
        double[] x = new double[20], y = new double[20];
        for (int i = 0; i < x.length; i++) {
            x[i] = i;
            y[i] = 10 + (i % 5);
        }
        XYSeriesData series = new XYSeriesData("Prices", x, y);
        series.setIdentity(new DatasetKey("PRICES", "TEST"));
        MathChart plot = new MathChart();
        DataGroupSerializer.addSeries(plot, series, false);
        ChartCanvas canvas = new ChartCanvas();
        canvas.setChartModel(plot);
        // The pane bounds and scale transform read below are taken after this paint into an
        // off-screen image.
        canvas.paintRegion(new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB).createGraphics(), new Rectangle(0, 0, 400, 300));

        DrawingTool tool = new DrawingTool(LineShape.class);
        canvas.getToolState().setTool(null, tool);
        Rectangle area = plot.getPanes().get(0).getTitle().getBounds();
        // The press is 40 pixels inside the top-left corner and the end 40 pixels inside the
        // bottom-right, so the line runs diagonally across the area.
        int px = area.x + 40, py = area.y + 40, qx = area.x + area.width - 40, qy = area.y + area.height - 40;
        tool.mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, px, py, 1, false, MouseEvent.BUTTON1));

        // the press attached a new line to the only series and put it on the overlay
        ChartElement3 line = tool.drawing;
        assertNotNull(line);
        assertSame(series, tool.selection.getElement().getSeries());
        DataModel model = DrawingTool.firstScale(plot.getPanes().get(0));
        assertTrue(model.getOverlayList().getElements().contains(line));

        // the drag lays the line out against that series (repainting needs a screen)
        ChartTransform t = model.getTransform();
        // Both pixel ends go into world values through the same area, so the line's ends map back
        // onto those pixels for the hit tests.
        line.layoutPoints(series, t.pixelToX(px, area), t.pixelToY(py, area), t.pixelToX(qx, area), t.pixelToY(qy, area));
        line.setSeriesKey(series.getIdentity());

        ChartHit[] midHits = tool.hitsAt((px + qx) / 2, (py + qy) / 2);
        boolean lineHit = false;
        for (ChartHit hit : midHits) {
            lineHit |= hit instanceof DrawingHit && ((DrawingHit) hit).getElement() == line;
        }
        assertTrue(lineHit);
        // A box at the bottom-left corner (px, qy) lies away from the top-left to bottom-right
        // line.
        assertFalse(line.hitTest(t, area, new Rectangle(px, qy - 3, 6, 6)));

        line.setColor(new Color(10, 20, 30));
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element) doc.appendChild(doc.createElement("DrawingCollection"));
        DrawingSerializer serializer = new DrawingSerializer();
        // The type must be registered for readDrawings to build a LineShape back from its element.
        serializer.registerDrawingType(LineShape.class);
        serializer.writeDrawings(root, line);
        ChartElement3[] read = serializer.readDrawings(root);

        assertEquals(1, read.length);
        assertTrue(read[0] instanceof LineShape);
        assertEquals(series.getIdentity(), read[0].getSeriesKey());
        assertEquals(new Color(10, 20, 30), read[0].getColor());
        assertEquals(line.getPoint(1).getX(), read[0].getPoint(1).getX(), 1e-9);
        assertEquals(line.getPoint(0).getY(), read[0].getPoint(0).getY(), 1e-9);
        assertTrue(read[0].hitTest(t, area, new Rectangle((px + qx) / 2 - 3, (py + qy) / 2 - 3, 6, 6)));
    }

    /** World 0..100 on both axes over a 100 x 100 pixel area. */
    private static ChartTransform unitTransform() {
        ChartTransform t = new ChartTransform();
        t.setXRange(new Range(0, 100));
        t.setYRange(new Range(0, 100));
        return t;
    }

    @Test
    public void fibonacciArcRadiiAreRatiosOfTheAnchorDistance() {
        // anchors 80 pixels apart each way: the largest arc (0.854) has a radius of 68 pixels
        FibonacciArc arc = new FibonacciArc();
        arc.layoutPoints(null, 10, 10, 90, 90);
        Rectangle area = new Rectangle(0, 0, 100, 100);
        // With y flipped, anchor (10, 10) is pixel (10, 90); a box 67 pixels above it touches the
        // 68-pixel arc, and one 78 pixels above is beyond it.
        assertTrue(arc.hitTest(unitTransform(), area, new Rectangle(9, 90 - 67, 2, 2)));
        assertFalse(arc.hitTest(unitTransform(), area, new Rectangle(9, 90 - 78, 2, 2)));
    }

    @Test
    public void dataContainerPaintsEveryPoint() {
        DataContainer container = new DataContainer();
        container.setColor(Color.RED);
        container.addPoint(20, 80);
        container.addPoint(60, 40);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        container.draw(image.createGraphics(), unitTransform(), new Rectangle(0, 0, 100, 100));
        // World y 80 and 40 land at pixel rows 20 and 60 because pixel y grows downwards.
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 20));
        assertEquals(Color.RED.getRGB(), image.getRGB(60, 60));
    }
}
