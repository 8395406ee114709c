package drarivan;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Pane extends TextBox {
    
    private List entries = new ArrayList();
    
    private LegendSymbolRenderer legend = new LegendSymbolRenderer();

    private AxisLayout axisLayout;

    private TitleLabel title;
    
    public Pane() {
        this.axisLayout = new AxisLayout(this);
        this.title = new TitleLabel();
    }
    
    public final void paintLegend(Graphics2D g) {

        // The legend draws on a copy, so hints and state changes do not leak to the caller's
        // graphics.
        Graphics2D g2 = (Graphics2D)g.create();
        
        this.draw(g2);

        g2.setRenderingHints(RenderingHintsDefaults.getHints());

        LegendSymbolRenderer legend = this.legend;
        List entries = this.entries;
        Pane plotPane = this;

        Graphics2D g3 = g2;
        LegendSymbolRenderer legend2 = legend;

        Rectangle size1 = plotPane.getBounds();
        FontMetrics metrics = g3.getFontMetrics(legend2.getFont());
        int elemHeight = metrics.getHeight();

        int curX1 = size1.x;
        int curY1 = size1.y;

        int curX = curX1, curY = curY1;

        // One legend entry per renderer of every layer of every plot, laid out left to right.
        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {

            AxisBinding bind = (AxisBinding)iter1.next();
            for (Iterator iter2 = bind.getPlot().getLayers().iterator(); iter2.hasNext();) {
                RenderLayer group = (RenderLayer)iter2.next();
                for (Iterator iter3 = group.getRenderers().iterator(); iter3.hasNext();) {

                    DataRenderer2 item = (DataRenderer2)iter3.next();
                    String label = item.getSeries().getName();
                    
                    int measure = legend2.measureItemWidth(g3, label);
                    
                    // Check if the legend is big enough
                    if (curX + measure < size1.x + size1.width) {
                        legend2.drawLegendItem(g3, label, elemHeight, item.getColor(), curX, curY);
                        
                        curX += measure;
                    } else {
                        // Let's wrap to the next line
                        curX = size1.x + measure;
                        curY += elemHeight;
                        
                        legend2.drawLegendItem(g3, label, elemHeight, item.getColor(), size1.x, curY);
                    }
                }
            }
        }
        
        // Legend height grows with the wrapped lines plus one line and twice the descent, for
        // example 0 + (15 + 2*3) = 21 for a single line of height 15.
        legend2.setBounds(size1.x, size1.y, size1.width,
                          (curY-curY1) + (elemHeight + (metrics.getDescent() << 1)));

        g = g2;
        this.legend.draw(g);
        
        // Axes are laid out below the legend, so the legend height must be set first.
        axisLayout.layoutAxes(g2, this.legend.getBounds().height, 0); 
        

        title.draw(g2);

        g2.dispose();
    }

    public final void paint(Graphics2D g, ValueRange crossRange) {

        // Clip the graphics to the chart area
        Graphics2D g2 = (Graphics2D)g.create();

        // Avoid clipping the border
        Rectangle bounds = title.getBounds();
        // The one-pixel inset keeps series drawing from covering the chart border.
        g2.clipRect(bounds.x + 1, bounds.y + 1,
                    bounds.width - 1, bounds.height - 1);

        g2.setRenderingHints(RenderingHintsDefaults.getHints());

        // Axes and the title use the unclipped graphics so they can sit outside the chart area.
        Graphics2D g3 = g;

        Pane plotPane = this;
        
        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
            
            AxisBinding bind = (AxisBinding)iter1.next();
            DataModel plot = bind.getPlot();
            ChartTransform axis = plot.getTransform();
            bind.getAxis().draw(g3, axis, plotPane.title.getBounds());
            
        }
        
        plotPane = this;
        
        plotPane.title.paintText(g3);
        
        Pane plotPane0 = this;
        Graphics2D graphics = g2;
        
        // Order: axes, title, background elements, series, then foreground elements on top.
        Layer layer = Layer.BACKGROUND;
        
        plotPane0.paintLayer(graphics, layer);
        
        g3 = g2;
        plotPane = this;
        
        ValueRange range = crossRange;
        
        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
            
            AxisBinding bind = (AxisBinding)iter1.next();
            DataModel plot = bind.getPlot();
            ChartTransform axis = plot.getTransform();
            
            // Skip plots without a Y range
            if (axis.getYRange() == null) { continue; }
            
            
            for (Iterator iter2 = plot.getLayers().iterator(); iter2.hasNext();) {
                RenderLayer group = (RenderLayer)iter2.next();
                for (Iterator iter3 = group.getRenderers().iterator(); iter3.hasNext();) {
                    DataRenderer2 item = (DataRenderer2)iter3.next();
                    item.getStyle().draw(g3, plotPane.title.getBounds(), axis, range, item);
                }
            }
        }
        
        Pane plotPane1 = this;
        Graphics2D graphics1 = g2;
        
        Layer layer1 = Layer.FOREGROUND;
        
        plotPane1.paintLayer(graphics1, layer1);
        
        g2.dispose();

    }

    private void paintLayer(Graphics2D g2, Layer layer) {
        
        Graphics2D g21 = g2;
        
        Graphics2D g3 = g21;
        
        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
            
            AxisBinding bind = (AxisBinding)iter1.next();
            DataModel plot = bind.getPlot();
            ChartTransform axis = plot.getTransform();
            
            // Skip plots without both ranges
            if (axis.getYRange() == null) { continue; }
            
            if (axis.getXRange() == null) { continue; }
    
            Rectangle screenDataArea = title.getBounds();
            for (Iterator iter2 = plot.getLayers().iterator(); iter2.hasNext();) {
                RenderLayer group = (RenderLayer)iter2.next();
                
                for (Iterator iter3 = group.getOverlays().iterator(); iter3.hasNext();) {

                    OverlayList element = (OverlayList)iter3.next();

                    for (Iterator iter4 = element.getElements().iterator(); iter4.hasNext();) {
                        
                        ChartElement item = (ChartElement)iter4.next();
                        
                        if (item.getLayer() != layer) { continue; }
                        
                        // Only elements that report a hit on the chart area are drawn.
                        if (item.hitTest(axis, screenDataArea, screenDataArea)) {
                            item.draw(g3, axis, screenDataArea);
                        }
                    }
                }
            }
        }

    }

    public final void addPlot(DataModel plot2) {
        // Each new plot gets its own fresh axis.
        PriceAxis xAxis = new PriceAxis();
        
        DataModel plot = plot2;
        
        entries.add(new AxisBinding(xAxis, plot));
    }
    
    public final AxisLayout getAxisLayout() {
        return axisLayout;
    }

    public final TitleLabel getTitle() {
        return title;
    }

    public final LegendSymbolRenderer getLegend() {
        return legend;
    }

    public final List<AxisBinding> getEntries() {
        return entries;
    }
    
    public final DataModel[] getPlots() {
        int n = entries.size();
        DataModel[] plots = new DataModel[n];
        for (int i = 0; i < plots.length; i++) {
            plots[i] = ((AxisBinding)entries.get(i)).getPlot();
        }
        return plots;
    }

    /**
     * Removing at i shifts the list, so i steps back to test the entry that moved into its place.
     */
    public final void removePlot(DataModel scale) {
        for (int i = 0; i < entries.size(); i++) {
            if (((AxisBinding)entries.get(i)).getPlot() == scale) { entries.remove(i--); }
        }
    }

}
