package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Top level class to manage a chart element.
 * <br> Each ChartElement can be located on different Layers and have a unique color, font and stroke.
 **/
public abstract class ChartElement implements Cloneable
{
     /**
      * Elements start on the foreground layer with a translucent grey-blue colour and a one-pixel
      * stroke.
      */
     private Layer layer = Layer.FOREGROUND;
     private Color color = new Color( 150, 150, 180, 220 );
     private Font font = new Font( "Dialog", Font.PLAIN, 12 );
     private BasicStroke stroke = new BasicStroke( 1F );
     
     public final void setLayer( Layer layer )
	 {
		 this.layer = layer;
	 }
	/**
	 * The font, colour and stroke setters accept null, unlike the TextBox setters.
	 */
	final public void setFont( Font f )
	{
		this.font = f;
	}
	final public void setColor( Color c )
	{
		this.color = c;
	}
	final public void setStroke( BasicStroke s )
	{
		this.stroke = s;
	}
    final public Font getFont()
    {
        return font;
    }
    final public Color getColor()
    {
        return color;
    }
    final public Layer getLayer()
	{
		return layer;
	}
	public final BasicStroke getStroke()
	{
		return stroke;
	}
    public abstract void draw( Graphics2D g, ChartTransform tr, Rectangle clip );
    /**
     * Returns whether the point hits this element once it is mapped through the transform into the
     * bounds.
     */
    public abstract boolean hitTest( ChartTransform tr, Rectangle bounds, Rectangle2D point );
}
