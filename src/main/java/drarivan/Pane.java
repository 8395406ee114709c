/*
 * Draws one chart panel holding several plots, each bound to its own axis in the entries list.
 * paintLegend draws the panel and a wrapped legend, then has AxisLayout set the data area below
 * the legend and place the axes, and draws the title box; paint then uses the title bounds as the
 * clipped data area. Within paint the steps stack in order: axes and title text, background
 * overlays, series data, foreground overlays. Both methods draw on a copy of the graphics context
 * and dispose it at the end.
 */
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
    
    /**
     * One legend entry is made for every renderer of every layer of every plot, labelled with its
     * series name.
     */
    public final void paintLegend(Graphics2D g) {

        Graphics2D g2 = (Graphics2D)g.create();
        
        this.draw(g2);

        g2.setRenderingHints(RenderingHintsDefaults.getHints());

        Rectangle bounds = getBounds();
        FontMetrics metrics = g2.getFontMetrics(legend.getFont());
        int elemHeight = metrics.getHeight();

        int curX = bounds.x, curY = bounds.y;

        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {

            AxisBinding bind = (AxisBinding)iter1.next();
            for (Iterator iter2 = bind.getPlot().getLayers().iterator(); iter2.hasNext();) {
                RenderLayer renderLayer = (RenderLayer)iter2.next();
                for (Iterator iter3 = renderLayer.getRenderers().iterator(); iter3.hasNext();) {

                    DataRenderer2 renderer = (DataRenderer2)iter3.next();
                    String label = renderer.getSeries().getName();
                    
                    int measure = legend.measureItemWidth(g2, label);
                    
                    // Check if the legend is big enough
                    if (curX + measure < bounds.x + bounds.width) {
                        // With bounds x=0 and width 100 and 40-pixel entries, the first two go at
                        // x=0 and x=40; the third would end at 120, so it wraps.
                        legend.drawLegendItem(g2, label, elemHeight, renderer.getColor(), curX, curY);
                        
                        curX += measure;
                    } else {
                        // Let's wrap to the next line
                        curX = bounds.x + measure;
                        // A wrapped entry starts a new row at the left edge, and curX moves past
                        // it so the next entry follows on that row.
                        curY += elemHeight;
                        
                        legend.drawLegendItem(g2, label, elemHeight, renderer.getColor(), bounds.x, curY);
                    }
                }
            }
        }
        
        // The legend height covers every row used plus one full row and twice the font descent.
        legend.setBounds(bounds.x, bounds.y, bounds.width,
                          (curY-bounds.y) + (elemHeight + (metrics.getDescent() << 1)));

        legend.draw(g2);
        
        // The legend height becomes the top offset, so the data area and axes start below the
        // legend.
        axisLayout.layoutAxes(g2, legend.getBounds().height, 0); 
        

        title.draw(g2);

        g2.dispose();
    }

    public final void paint(Graphics2D g, ValueRange crossRange) {

        // Clip the graphics to the chart area
        Graphics2D g2 = (Graphics2D)g.create();

        // Avoid clipping the border
        Rectangle bounds = title.getBounds();
        // The clip starts one pixel inside the data area's top-left, so series and overlays do not
        // paint over the top and left border.
        g2.clipRect(bounds.x + 1, bounds.y + 1,
                    bounds.width - 1, bounds.height - 1);

        g2.setRenderingHints(RenderingHintsDefaults.getHints());

        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
            
            AxisBinding bind = (AxisBinding)iter1.next();
            DataModel plot = bind.getPlot();
            ChartTransform axis = plot.getTransform();
            // Axes and the title text are drawn on the unclipped context g, so they may extend
            // outside the data area.
            bind.getAxis().draw(g, axis, title.getBounds());
            
        }
        
        title.paintText(g);
        
        paintLayer(g2, Layer.BACKGROUND);
        
        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
            
            AxisBinding bind = (AxisBinding)iter1.next();
            DataModel plot = bind.getPlot();
            ChartTransform axis = plot.getTransform();
            
            // Skip plots without a Y range
            if (axis.getYRange() == null) { continue; }
            
            
            // Every renderer draws with its own style, using the data area and the shared
            // crossRange as the visible range.
            for (Iterator iter2 = plot.getLayers().iterator(); iter2.hasNext();) {
                RenderLayer renderLayer = (RenderLayer)iter2.next();
                for (Iterator iter3 = renderLayer.getRenderers().iterator(); iter3.hasNext();) {
                    DataRenderer2 renderer = (DataRenderer2)iter3.next();
                    renderer.getStyle().draw(g2, title.getBounds(), axis, crossRange, renderer);
                }
            }
        }
        
        // Foreground overlays are painted last, so they lie on top of the series data.
        paintLayer(g2, Layer.FOREGROUND);
        
        g2.dispose();

    }

    /**
     * Draws the overlay elements of the given layer for every plot that has both X and Y ranges.
     */
    private void paintLayer(Graphics2D g2, Layer layer) {
        
        for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
            
            AxisBinding bind = (AxisBinding)iter1.next();
            DataModel plot = bind.getPlot();
            ChartTransform axis = plot.getTransform();
            
            // Skip plots without both ranges
            if (axis.getYRange() == null) { continue; }
            
            if (axis.getXRange() == null) { continue; }
    
            Rectangle screenDataArea = title.getBounds();
            for (Iterator iter2 = plot.getLayers().iterator(); iter2.hasNext();) {
                RenderLayer renderLayer = (RenderLayer)iter2.next();
                
                for (Iterator iter3 = renderLayer.getOverlays().iterator(); iter3.hasNext();) {

                    OverlayList overlay = (OverlayList)iter3.next();

                    for (Iterator iter4 = overlay.getElements().iterator(); iter4.hasNext();) {
                        
                        ChartElement item = (ChartElement)iter4.next();
                        
                        if (item.getLayer() != layer) { continue; }
                        
                        // The data area is passed as both rectangles; only elements that pass this
                        // test are drawn.
                        if (item.hitTest(axis, screenDataArea, screenDataArea)) {
                            item.draw(g2, axis, screenDataArea);
                        }
                    }
                }
            }
        }

    }

    /**
     * Each plot gets a new axis of its own, so adding the same model twice gives two bindings and
     * two axes.
     */
    public final void addPlot(DataModel plot) {
        PriceAxis axis = new PriceAxis();
        
        entries.add(new AxisBinding(axis, plot));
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

    /**
     * The live list is returned, so changes through it alter the plots this pane draws.
     */
    public final List<AxisBinding> getEntries() {
        return entries;
    }
    
    /**
     * Returns a new array of the plots in entry order.
     */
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
    public final void removePlot(DataModel plot) {
        for (int i = 0; i < entries.size(); i++) {
            // Matching is by reference, so every binding holding this exact model is removed,
            // duplicates included.
            if (((AxisBinding)entries.get(i)).getPlot() == plot) { entries.remove(i--); }
        }
    }

}
