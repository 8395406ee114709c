/*
 * Keeps one x range for every pane of a plot and derives each entry's y range from the data
 * visible in it. computeRange scans every renderer of every layer of every entry, unions their x
 * ranges into the full range, pads it by the left and right margins, and then calls applyRange and
 * applyMargins. applyRange copies the view range into the x range of each entry's transform.
 * applyMargins recomputes each entry's y range from the renderers' visible ranges plus top and
 * bottom padding. The zoom methods move the view inside the full range and call refresh, which
 * repeats those two steps in that order.
 */
package drarivan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains the range data and computes it according to the specified margins.
 *
 * The data range of each Chart is stored once for all, even if there is multiple
 * datasets displayed.
 * There is also various methods allowing to change the data range, by zooming
 * on the chart.
 **/
public final class RangeZoomer
{
    /**
     * The constructor replaces this list with the one passed in, so panes added to that list later
     * are seen here.
     */
    private List datasets = new ArrayList();
    /**
     * Margins are percentages, since each one is divided by 100 before use.
     */
    private Margins margins = new Margins( 1, 1, 1, 1 );
    /**
     * Stays null until computeRange finds a renderer with a range; while it is null, refresh and
     * the zoom methods change nothing.
     */
    private ValueRange range = null;
    public RangeZoomer( List datasets )
    {
        this.datasets = datasets;
    }
    private void applyRange()
    {
        if( range == null )
        {
            return;
        }
        Range viewRange = range.getViewRange();
    
        if( viewRange == null )
        {
            return;
        }
        double min = viewRange.getMin();
        double max = viewRange.getMax();
        for( Iterator i = datasets.iterator(); i.hasNext(); )
        {
            Pane pane = (Pane)i.next();
            List entries = pane.getEntries();

            for( Iterator j = entries.iterator(); j.hasNext(); )
            {
                AxisBinding entry = (AxisBinding)j.next();

                DataModel rl = entry.getPlot();
                Range xRange = rl.getTransform().getXRange();
                if( xRange != null )
                {
                    // An existing x range object is updated in place, so the transform keeps the
                    // same Range instance.
                    xRange.set( min, max );
                }
                else
                {
                    rl.getTransform().setXRange( new Range( min, max ) );
                }
            }
        }
    }
    private void applyMargins()
    {
        if( range == null )
        {
            return;
        }
        for( Iterator i = datasets.iterator(); i.hasNext(); )
        {
            Pane pane = (Pane)i.next();

            // modifying range according to the vertical margins
            List entries = pane.getEntries();

            // finding the min and the max values of all entries

            for( Iterator j = entries.iterator(); j.hasNext(); )
            {
                AxisBinding entry = (AxisBinding)j.next();

                DataModel rl = entry.getPlot();

                Range yRange = null;
                for( Iterator k = rl.getLayers().iterator();
                        k.hasNext(); )
                {
                    RenderLayer inRl = (RenderLayer)k.next();
                    for( Iterator l = inRl.getRenderers()
                            .iterator();
                            l.hasNext(); )
                    {
                        DataRenderer2 d = (DataRenderer2)l.next();
                        // Each renderer reports the y extent of its data inside the current view,
                        // and null results are skipped.
                        Range res = d.computeVisibleRange(
                                                  this.range.getViewRange() );
                        if( res != null )
                        {
                            if( yRange == null )
                            {
                                yRange = res;
                            }
                            else
                            {
                                yRange.expand( res.getMin(), res.getMax() );
                            }
                        }
                    }

                    // The range is padded once, after the last layer has widened it.
                    if( yRange != null && !k.hasNext() )
                    {
                        // For example, with all margins at 1 and bound margins at 0, min 10 and
                        // max 110 give span 100, pads of 1 on each side and the range 9..111.
                        double min = yRange.getMin();
                        double max = yRange.getMax();
                        double h = yRange.getSpan();
                        double topShare = rl.getBounds().getTopMargin() / 100;
                        double bottomShare = rl.getBounds().getBottomMargin() / 100;

                        double tm = margins.getTopMargin() / 100;
                        double bm = margins.getBottomMargin() / 100;

                        // an empty range is padded from its value
                        double pad = h;
                        // A flat range is padded from a tenth of its value, so min = max = 50 uses
                        // a pad base of 5.
                        if( pad == 0 )
                        {
                            pad = Math.abs( min * .1 );
                        }
                        double bottom = bm * pad + h * bottomShare;
                        double top = tm * pad + h * topShare;

                        // Non-negative data is not padded below its minimum when the padding would
                        // cross zero, so min 0.5 with a bottom pad of 1 stays at 0.5.
                        if( min >= 0 && min - bottom < 0 )
                        {
                            bottom = min;
                        }
                        else
                        {
                            bottom = min - bottom;
                        }
                        top += max;

                        // An all-zero series becomes -0.1..0.1 so the span is not zero; if bottom
                        // exceeds top, the unpadded union is kept.
                        if( bottom <= top )
                        {
                            if( bottom == 0 && top == 0 )
                            {
                                bottom = -.1;
                                top = .1;
                            }
                            yRange.set( bottom, top );
                        }
                    }

                    // Runs after every layer, so the transform ends up with the union over all
                    // layers, padded once after the last layer. If no renderer reported a range,
                    // the y range becomes null.
                    rl.getTransform().setYRange( yRange );
                }
            }
        }
    }

    public final void refresh()
    {
        applyRange();
        applyMargins();
    }

    public final void computeRange()
    {
        double padding = 0;
        boolean init = false;

        for( Iterator i = datasets.iterator(); i.hasNext(); )
        {
            Pane pane = (Pane)i.next();

            // computing the range and the domain :
            // browsing all the datasets and store the min and the max

            for( Iterator j = pane.getEntries()
                    .iterator(); j.hasNext(); )
            {
                AxisBinding de = (AxisBinding)j.next();

                for( Iterator k = de.getPlot().getLayers()
                        .iterator();
                        k.hasNext(); )
                {
                    RenderLayer rl = (RenderLayer)k
                                                    .next();

                    for( Iterator l = rl.getRenderers().iterator();
                            l.hasNext(); )
                    {
                        DataRenderer2 ds = (DataRenderer2)l
                                                             .next();

                        Series2 s = ds.getSeries();
                        Range r = ds.getRange();

                        if( r != null )
                        {
                            padding = 0;

                              // When the style is a DataRenderer and the series is an XYSeries,
                              // the range is widened on both sides by the style's minimum spacing.
                              if( ds.getStyle() instanceof DataRenderer &&
                                s instanceof XYSeries )
                            {
                                DataRenderer mr = (DataRenderer)ds
                                                                    .getStyle();
                                XYSeries vs = (XYSeries)s;
                                mr.computeMinSpacing( vs );
                                padding = mr.getMinSpacing();
                            }
                            double min = r.getMin() - padding;
                            double max = r.getMax() + padding;

                            // A reversed range stops the scan after printing the error, which
                            // leaves range as built so far and skips the padding and apply steps.
                            if( min > max )
                            {
                                IllegalArgumentException e = new
                                        IllegalArgumentException(
                                        "Series '" + s.getName() +
                                        "' is not sorted !" );
                                e.printStackTrace();
                                return;
                            }
                            if( range == null )
                            {
                                range = new ValueRange( min,
                                                          max );

                                init = true;
                            }

                            // init is false only for the first range found in a call when range
                            // already exists. setFullRange then discards the previous full range,
                            // so the bounds are rebuilt from scratch rather than added to across
                            // calls.
                            if( init == false )
                            {
                                range.setFullRange(
                                        min, max );

                                init = true;
                            }
                            else
                            {
                                range.extendFullRange(
                                        min, max );
                            }
                        }
                    }
                }
            }
        }
        if( range == null )
        {
            return;
        }

        final Range fullRange = range.getFullRange();
        Range viewRange = range.getViewRange();

        // For example, with margins of 1, a full range of 0..200 gives pads of 2 and becomes
        // -2..202. A zero span uses 10% of the minimum's magnitude instead.
        padding = fullRange.getSpan();
        if( padding == 0 )
        {
            padding = Math.abs( fullRange.getMin() * .1 );
        }

        double leftPad = padding * (margins.getLeftMargin() / 100);
        double rightPad = padding * (margins.getRightMargin() / 100);
        
        // The view is padded only when it still equals the unpadded full range, so a zoomed view
        // is kept as it is.
        if( fullRange.getMax() == viewRange.getMax() &&
                fullRange.getMin() == viewRange.getMin() )
        {
            viewRange.set( viewRange.getMin() - leftPad, viewRange.getMax() + rightPad );
        }
        fullRange.set( fullRange.getMin() - leftPad, fullRange.getMax() + rightPad );

        // applying the x range first, so that the y ranges only cover the visible data
        applyRange();
        applyMargins();
    }

    public final ValueRange getRange()
    {
        if( range == null )
        {
            // This is the first computation, done lazily, and the result can still be null when no
            // renderer has a range.
            computeRange();
        }
        return range;
    }

    public final Margins getMargins()
    {
        return margins;
    }

    public final void zoomOut( int p )
    {
        if( range != null )
        {
            range.zoomOut( p );

            refresh();
        }
    }

    public final void zoomIn( int p )
    {
        if( range != null )
        {
            range.zoomIn( 8 );

            refresh();
        }
    }

    public final void resetZoom()
    {
        if( range != null )
        {
            range.resetView();

            refresh();
        }
    }

    public final void zoomAround( int p, double x )
    {
        if( range != null )
        {
            double zoomFactor = 15;

            // Each end moves 15% of its distance toward x, so view 0..100 with x at 40 becomes
            // 6..91, and setViewRange then clamps it to the full range.
            range.setViewRange(
                    range.getViewRange()
                    .getMin() +
                    (x - range.getViewRange().getMin())
                    *
                    zoomFactor / 100,

                    range.getViewRange().getMax() -
                    (range.getViewRange().getMax() - x)
                    *
                    zoomFactor / 100 );

            refresh();
        }
    }

    public final void setViewRange( double min, double max )
    {
        if( range != null )
        {
            range.setViewRange( min, max );
            refresh();
        }
    }
}
