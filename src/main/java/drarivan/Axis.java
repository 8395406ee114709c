/*
 * Adds grid-line drawing and theme styling to a text box that serves as a chart axis, and leaves
 * value formatting to subclasses through format. Grid lines use gridColor. applyStyle replaces it
 * with the theme's axis.grid color, along with the inherited font, border and background.
 */
package drarivan;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public abstract class Axis extends TextBox
{
	private Color gridColor = new Color( 35, 35, 85, 70 );
    private boolean gridVisible = true;

    public final void drawHorizontalLine( Graphics2D g, int y,
                            Rectangle b )
    {
        g.setColor( gridColor );
        // Stops one pixel short of each side of the rectangle, so the grid line stays inside the
        // border drawn on the bounds.
        g.drawLine( b.x + 1, y, b.x + b.width - 2, y );
    }
    public final void drawVerticalLine( Graphics2D g, int x,
                          Rectangle b )
    {
        g.setColor( gridColor );
        g.drawLine( x, b.y + 1, x, b.y + b.height - 2 );
    }
    public final void applyStyle( ChartTheme s )
    {
        setFont( s.getFont( "axis" ) );
        gridColor = s.getColor( "axis.grid" );
        setBorderColor( s.getColor( "border" ) );
        setBackground( s.getColor( "axis.foreground" ) );
    }
	public final Color getGridColor()
	{
		return gridColor;
	}

	/**
	 * Returns true if the grid is displayed.
	 **/
	public final boolean isGridVisible()
	{
		return gridVisible;
	}
	/**
	 * If set to false, the grid will not be visible during drawing.
	 **/
	public final void setGridVisible( boolean gridVisible )
	{
		this.gridVisible = gridVisible;
	}
    public abstract String format( double d );
}
