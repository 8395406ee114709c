package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

/**
 * The layout of a Chart is a simple table with 1,2 or 3 columns and multiple rows.
 * <br> Each dataset have its line.
 **/
public final class PlotLayout
{
    private Plot plot;

    public PlotLayout( Plot plot )
    {
        this.plot = plot;
    }

    /**
     * Stores each panel's share of h as its weight, so later layouts keep the same proportions.
     */
    private void updatePanelHeights( int h )
    {
        for( Iterator i = plot.getPanes().iterator(); i.hasNext(); )
        {
            Pane pm = (Pane)i.next();

            double weight = (double)pm.getBounds().height / h;

            pm.getAxisLayout().setFixedSize( weight );
        }
    }

    /**
     * sep is the index of the lower panel of the pair, so 0 is ignored. Only the lower panel is
     * resized, and the upper one absorbs the difference.
     */
    public final void resizeSeparator( int sep, int newHeight )
    {
        if( sep == 0 || newHeight < 0 )
        {
            return;
        }
        Pane top = plot.getPanes().get( sep - 1 );
        Pane bottom = plot.getPanes().get( sep );

        Rectangle b1 = top.getBounds();
        Rectangle b2 = bottom.getBounds();

        final int minH1 = top.getLegend().getBounds().height;
        final int minH2 = bottom.getLegend().getBounds().height;

        // bottom height
        newHeight = newHeight < 5 + minH2 ? minH2 : newHeight;

        final int toH1 = b1.height + (b2.height - newHeight);

        // The resize is refused if either panel would become shorter than its legend.
        if( toH1 >= minH1 && newHeight >= minH2 )
        {
            // aggregating to top panel
            b1.setSize( b1.width, toH1 );

            b2.setSize( b2.width, newHeight );
            b2.setLocation( b2.x, b1.y + b1.height );

            updatePanelHeights( plot.getBounds().height -
                                ((Axis)plot.getAxis())
                                .getBounds().height );
        }
    }

    /**
     * Sizes the panels vertically by weight, gives every panel the same left and right axis column
     * widths, and places the common axis below the last panel.
     */
    public final void layout( Graphics2D g )
    {
        final Rectangle bounds = plot.getBounds();

        final List panels = plot.getPanes();

        final int axisHeight = plot.getAxis().measureHeight( g );

        // available plot vertical space
        final int h = bounds.height - axisHeight;

        // full plot width
        final int w = bounds.width;

        double totalWeight = 0.0;

        // determining panel weights
        boolean evenHeights = false;
        for( Iterator k = plot.getPanes().iterator(); k.hasNext(); )
        {
            Pane r = (Pane)k.next();

            double weight = r.getAxisLayout().getFixedSize();

            totalWeight += weight;

            // A negative weight, or weights summing to less than 0.99, makes the panels fall back
            // to the even split.
            if( weight < 0 )
            {
                evenHeights = true;
                break;
            }
        }

        // the weights do not cover the whole height
        if( totalWeight < .99 )
        {
            evenHeights = true;
        }

        // dispatching datasets evenly if the weights are not usable
        if( evenHeights == true )
        {
            int ph = h;
            // the first panel takes two shares of the height
            ph = ph / (panels.size() + 1);

            for( int s = 0; s < panels.size(); ++ s )
            {
                Pane dm = (Pane)panels.get( s );

                if( s == 0 )
                {
                    dm.setBounds( bounds.x, bounds.y, w, ph << 1 );
                }
                else
                {
                    dm.setBounds( bounds.x, bounds.y + ph + ph * s,
                                  w, ph );
                }
            }

            updatePanelHeights( h );
        }

        for( int j = 0; j < panels.size(); ++ j )
        {
            Pane pm = (Pane)panels.get( j );
            
            double coeff = pm.getAxisLayout().getFixedSize();

            if( j == 0 )
            {
                pm.setBounds( bounds.x, bounds.y, w,
                    (int)(h * coeff) );
            }
            else
            {
                Pane prec =
                    (Pane)panels.get( j - 1 );

                Rectangle precB = prec.getBounds();

                // the last panel takes the remaining height
                int size = (int)(h * coeff);
                if( j == panels.size() - 1 )
                {
                    size = h - (precB.y + precB.height - bounds.y );
                }

                pm.setBounds( bounds.x,
                              precB.y + precB.height,
                              w, size );
            }
        }

        // finding the maximum widths of the left and right axis columns
        int leftWidth = 0;
        int rightWidth = 0;

        for( Iterator i = plot.getPanes().iterator(); i.hasNext(); )
        {
            Pane pm = (Pane)i.next();

            final List entries = pm.getEntries();

            // putting half the visible axes on the left and the others on the right
            int visible = 0;
            for( int j = 0; j < entries.size(); ++ j )
            {
                AxisBinding de =
                    (AxisBinding)entries.get( j );

                AxisComponent axis = de.getAxis();

                if( ((Axis)axis).isVisible() )
                {
                    // Visible axes alternate sides, starting with the right; hidden ones keep
                    // their side.
                    axis.setSide( visible++ % 2 == 0 ? AxisSide.Right : AxisSide.Left );
                }
            }

            int pWidthLeft = 0;
            int pWidthRight = 0;

            for( Iterator j = entries.iterator(); j.hasNext(); )
            {
                AxisBinding de = (AxisBinding)j.next();

                AxisComponent axis = de.getAxis();
                ChartTransform tr =
                    de.getPlot().getTransform();

                // hiding axis grid depending on the number of entries
                ((Axis)axis).setGridVisible( entries.size() <= 1 );

                if( ((Axis)axis).isVisible() == true )
                {
                    if( axis.getSide() == AxisSide.Right )
                    {
                        pWidthRight += axis.measureWidth( g,
                                                            tr );
                    }
                    if( axis.getSide() == AxisSide.Left )
                    {
                        pWidthLeft += axis.measureWidth( g,
                                                           tr );
                    }
                }

                leftWidth = Math.max( leftWidth, pWidthLeft );
                rightWidth = Math.max( rightWidth, pWidthRight );
            }
        }

        // assigning the same column widths for all PlotPanels to synchronize the panels
        for( Iterator j = plot.getPanes().iterator(); j.hasNext(); )
        {
            Pane pm = (Pane)j.next();

            pm.getAxisLayout().setLeftOffset( leftWidth );
            pm.getAxisLayout().setRightOffset( rightWidth );
        }

        // This check comes after the loops, which already handle an empty list.
        if( plot.getPanes().size() == 0 )
        {
            return;
        }

        // locating the common axis under the last panel
        Pane pm = plot.getPanes().get( plot.getPanes().size() - 1 );

        Rectangle b = pm.getBounds();

        AxisRenderer axis = plot.getAxis();

        // updating its bounds in order to find the height of the axis

        final int aW = b.width - leftWidth - rightWidth;

        final int aH = axis.measureHeight( g );

        final int aX = b.x + leftWidth;

        final int aY = b.y + b.height;

        ((Axis)axis).setBounds( aX, aY, aW, aH );
    }
}
