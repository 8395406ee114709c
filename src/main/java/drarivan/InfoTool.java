/*
 * Mouse tool that shows the open, high, low and close values of the OHLC bar under the cursor in
 * the status line. On each move it takes the pane under the pointer, that pane's first axis
 * binding, and the first renderer of the model's first layer. Series that are not OHLC are
 * reported by the inherited reportAt.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * InfoTool
 * class representing the handling for Tool (mouse) info.
*/

public final class InfoTool extends ToolHandler
{
    @Override
    public final void mouseMoved(MouseEvent e)
    {
        Pane pane = itemAt(e.getX(), e.getY());
        
        // No pane, or a pane without bindings, clears the status. The later returns for empty
        // layers, empty renderers or non-XY series leave the previous status text in place.
        if (pane == null || pane.getEntries().size() == 0)
        {
            MessageLog.setStatus("");
            return;
        }
        
        AxisBinding axisBinding = pane.getEntries().get(0);
        DataModel dataModel = axisBinding.getPlot();
        ChartTransform cht = dataModel.getTransform();
        
        if (dataModel.getLayers().size() == 0)
            return;
        RenderLayer layer = dataModel.getLayers().get(0);
        
        if (layer.getRenderers().size() == 0)
            return;
        Series2 series = layer.getRenderers().get(0).getSeries();
        if (!(series instanceof XYSeries))
            return;
        
        XYSeries xydata = (XYSeries)series;
        // The title bounds serve as the area the transform maps pixels into; outside that area the
        // status is cleared.
        if (!pane.getTitle().getBounds().contains(e.getPoint()))
        {
            MessageLog.setStatus("");
            return;
        }
        // Without both ranges pixelToX has no scale to convert with, so the status is cleared
        // instead.
        if (cht.getXRange() == null || cht.getYRange() == null)
        {
            MessageLog.setStatus("");
            return;
        }
        if (xydata instanceof OhlcData)
        {
            OhlcData ohlc = (OhlcData)xydata;
            double x = cht.pixelToX(e.getX(), pane.getTitle().getBounds());
            // A negative index means no bar matched the x value under the cursor.
            int i = KsTest.searchIndex(ohlc, x);
            if (i < 0)
            {
                MessageLog.setStatus("");
                return;
            }
            // X labels use the model's shared axis, while the prices use the axis of the pane's
            // binding.
            Axis xAxis = (Axis)getModel().getAxis();
            Axis yAxis = (Axis)axisBinding.getAxis();
            StringBuilder sb = new StringBuilder();
            sb.append("  '").append(xAxis.format(ohlc.getX(i))).append("'");
            sb.append("   O: ").append(yAxis.format(ohlc.getOpen(i)));
            sb.append("   H: ").append(yAxis.format(ohlc.getHigh(i)));
            sb.append("   L: ").append(yAxis.format(ohlc.getLow(i)));
            sb.append("   C: ").append(yAxis.format(ohlc.getClose(i)));
            MessageLog.setStatus(sb.toString());
        } else
        {
            super.reportAt(e);
        }
    }

    @Override
    public final void paint(Graphics2D graphics2d)
    {
    	
    }

    @Override
    public final ImageIcon getIcon()
    {
        return ResourceLoader.loadIcon("charting.toolbar", "info", "png");
    }

    @Override
    public final String getTitle()
    {
        return "Info Tool";
    }

    @Override
    protected final void onAttach()
    {
    	
    }
    
}
