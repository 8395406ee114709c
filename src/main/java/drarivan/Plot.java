/*
 * Holds a vertical stack of panes, an overlay list, a background, a range zoomer and a common
 * axis, and paints them in one pass. draw runs the layout first, then paints the background, the
 * legends, the common axis and finally each pane with the zoomer's current range. setStyle stores
 * a theme, and applyStyle recomputes the range, pushes the theme into background, axis, titles,
 * legends and entries, and stops overlays. refresh recomputes ranges for the current view and
 * starts overlays again. Subclasses supply the zoomer, the axis and the name.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Plot is a top-level component that can draw itself inside a Rectangle of the given size.
 **/
public abstract class Plot implements Identifiable
{
    private List panes = new ArrayList();
    private List overlays = new ArrayList();

    private Background background = new Background();
    private PlotLayout layout = new PlotLayout( this );
    private Rectangle bounds = new Rectangle();
    private ChartTheme style = null;
    private DatasetKey identity = null;

    public void draw( Graphics2D g )
    {
        if( panes.size() == 0 )
        {
            return;
        }
        // Layout must run before painting, because it sets the pane bounds and the common axis
        // bounds that the paint calls read.
        layout.layout( g );
        // paint background and border
        background.paint( g, bounds );

        ChartTransform plotTr = null;
        for( Iterator i = panes.iterator(); i.hasNext(); )
        {
            Pane pane = (Pane)i.next();

            pane.paintLegend( g );

            List entries = pane.getEntries();
            // The axis uses the transform of the first entry found in pane order, and it stays
            // null when no pane has entries.
            if( plotTr == null && entries.size() > 0 )
            {
                DataModel model = ((AxisBinding)entries.get( 0 )).getPlot();
                plotTr = model.getTransform();
            }
        }
        // The axis is drawn before the panes, so the data paints over it.
        getAxis().draw( g, plotTr, panes );

        // drawing the panes
        for( Iterator i = panes.iterator(); i.hasNext(); )
        {
            Pane pane = (Pane)i.next();
            // getRange computes the range on first use and can still return null when no renderer
            // has a range.
            pane.paint( g, getZoomer().getRange() );
        }
    }

    public void addPane( Pane pane )
    {
        getPanes().add( pane );
        // Restyles every pane so the new one picks up the current theme; with no theme set this
        // does nothing.
        updateStyles();
    }

    public void setBounds( int x, int y, int w, int h )
    {
        bounds.setBounds( x, y, w, h );
    }

    public void setStyle( ChartTheme style )
    {
        this.style = style;
        applyStyle();
    }

    public void refresh()
    {
        getZoomer().refresh();

        for( Iterator i = getOverlays().iterator(); i.hasNext(); )
        {
            Lifecycle overlay = (Lifecycle)i.next();
            overlay.start();
        }
    }

    public void applyStyle()
    {
        getZoomer().computeRange();

        updateStyles();

        for( Iterator i = getOverlays().iterator(); i.hasNext(); )
        {
            Lifecycle overlay = (Lifecycle)i.next();
            // Overlays stopped here are started again only by refresh.
            overlay.stop();
        }
    }

    public void addOverlay( Lifecycle l )
    {
        overlays.add( l );
    }

    public void removeOverlay( Lifecycle l )
    {
        overlays.remove( l );
    }

    public List<Pane> getPanes()
    {
        return panes;
    }

    public abstract RangeZoomer getZoomer();

    public abstract AxisRenderer getAxis();

    public PlotLayout getLayout()
    {
        return layout;
    }

    public abstract String getName();

    /**
     * The whole bounds of the plot.
     **/
    public Rectangle getBounds()
    {
        return bounds;
    }

    public ChartTheme getStyle()
    {
        return style;
    }

    public Plot()
    {
        this( null );
    }

    /**
     * The identity argument is not stored here; the identity starts null until setIdentity is
     * called.
     */
    public Plot( DatasetKey identity )
    {
        this.identity = null;

        // Every plot starts with one pane, and the restyle inside addPane returns early here
        // because no theme is set yet.
        addPane( new Pane() );
    }

    protected void updateStyles()
    {
        if( style == null )
        {
            return;
        }
        background.configure( style );

        // getAxis must return an Axis subclass, or this cast fails.
        Axis a = (Axis)getAxis();
        a.applyStyle( style );

        // updating each dataset following the chart style
        for( Iterator i = getPanes().iterator(); i.hasNext(); )
        {
            Pane plotPanel = (Pane)i.next();

            // updating the title
            TitleLabel title = plotPanel.getTitle();
            title.setTextFont( style.getFont( "background" ) );
            title.setBorderColor( style.getColor( "border" ) );

            // updating legend entries
            LegendSymbolRenderer legend = plotPanel.getLegend();
            legend.setFont( style.getFont( "legend" ) );
            legend.setBorderColor( style.getColor( "border" ) );
            legend.setBackground( style.getColor( "legend.foreground" ) );

            // updating dataset style following the chart style
            List entries = plotPanel.getEntries();
            for( Iterator j = entries.iterator(); j.hasNext(); )
            {
                AxisBinding be = (AxisBinding)j.next();

                be.getAxisComponent().applyStyle( style );
            }
        }
    }

    protected List getOverlays()
    {
        return overlays;
    }
    @Override
    public DatasetKey getIdentity()
    {
        return identity;
    }
    @Override
    public void setIdentity( DatasetKey identity )
    {
        this.identity = identity;
    }
}
