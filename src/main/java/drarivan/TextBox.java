/*
 * Base for boxed chart text elements that hold a font, background, border color, bounds and a
 * visibility flag; the default draw outlines the bounds in the border color.
 */
package drarivan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public abstract class TextBox
{
     private Font font = new Font( "SansSerif", Font.BOLD, 9 );
     private Color background = new Color( 240, 240, 240 , 255);
     private Color borderColor = new Color( 115, 115, 145, 255 );
     private Rectangle bounds = new Rectangle();
     private boolean visible = true;
     
     /**
      * Null arguments are ignored here and in the two setters below, so these fields keep their
      * last non-null value.
      */
     public final void setBackground( Color b )
     {
         if( b != null )
         {
            background = b;
         }
     }
     public final void setBorderColor( Color c )
     {
         if( c != null )
         {
            borderColor = c;
         }
     }
     public final void setFont( Font f )
     {
         if( f != null )
         {
            font = f;
         }
     }

    public final void setBounds( int x, int y, int w, int h )
    {
	    // Updates the existing Rectangle in place, so references returned by getBounds see the
	    // change.
	    bounds.setBounds( x, y, w, h );
    }

    public final Color getBorderColor()
    {
         return borderColor;
    }
     public final Color getBackground()
     {
         return background;
     }
     public final boolean isVisible()
     {
         return visible;
     }
     public final Rectangle getBounds()
     {
         return bounds;
     }
     public final Font getFont()
     {
         return font;
     }
     public void draw( Graphics2D g )
     {
         if( borderColor == null )
         {
             return;
         }
         g.setColor( borderColor );
         // drawRect covers width+1 by height+1 pixels, so the outline touches the right and bottom
         // edges of the bounds.
         g.drawRect( bounds.x, bounds.y, bounds.width, bounds.height );
     }
}
