/*
 * Overlay element that draws an image at a chart point, with optional multi-line text centered on
 * the same x. The point is stored as data values and mapped to pixels on each draw, so the label
 * follows zooming and scrolling. Top puts the image and the text above the point and Bottom below
 * it, 6 pixels away.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class   ImageLabel extends ChartElement
{
	

	private String        text       = null;
	private double        valueX;
	private double        valueY;
	private LabelPosition position;
	private Image         image;
	
	
	/**
	 * The image must be non-null, since draw reads its size; the text may be null, which draws the
	 * image alone.
	 */
	public ImageLabel(
	String        content,
	Image         image,
	LabelPosition position,
	double        valueX,
	double        valueY
	
	){
		
		
		this.setContent(content,image,position,valueX,valueY);
	
	}
	
	
	public final void    setContent(
	
		String        content,
		Image         image,
		LabelPosition position,
		double        valueX,
		double        valueY
		
	){
	
		this.image    = image;
		this.valueX   = valueX;
		this.valueY   = valueY;
		this.position = position;
		this.text     = content;		
		
	}
		
	@Override
	public final void    draw(Graphics2D g,ChartTransform t, Rectangle client)
	{
	
		int x           = (int)t.xToPixel(this.valueX,client);
		int y           = (int)t.yToPixel(this.valueY,client);
			
		// With a null observer these return -1 while the image is not yet loaded, which shifts the
		// placement.
		int imgWidth    = image.getWidth(null);
		int imgHeight   = image.getHeight(null);
		
		// Any other position, including null, draws nothing.
		if(position == LabelPosition.Bottom){
				
			// For a point at (100,50) and a 20x16 image, Bottom draws the image at (90,56) and the
			// text starts at y=72.
			g.drawImage(image,x-imgWidth/2,y+6,null);
			// The text is drawn centered on the point, like the image.
			this.drawText(x,y+6+imgHeight,true,g);
				
		}
		if(position == LabelPosition.Top){
				
			g.drawImage(image,x-imgWidth/2,y-imgHeight-6,null);
			// The text block ends at the top edge of the image.
			this.drawText(x,y-6-imgHeight,false,g);
				
		}
		
		
		
	}
	
	/**
	 * Draws the text lines centered on x, below or above y.
	 */
	private void    drawText(int x,int y,boolean below,Graphics2D g)
	{
	
		if(text == null) return;
		// Line height comes from the element's font, and each line is centered on x by its own
		// width.
		int step        = g.getFontMetrics(this.getFont()).getHeight();
		g.setFont(this.getFont());
		g.setColor(this.getColor());
		String lines[] = text.split("\n");
		
		for(int i=0; i<lines.length; i++) {
			int     x2 = x- g.getFontMetrics(this.getFont()).stringWidth(lines[i])/2;
			// drawString takes a baseline, so below starts one line height under y. Above, 3 lines
			// of step 12 at y=100 get baselines 64, 76 and 88.
			int     y2 = below?y+step+step*i:y-step*lines.length+step*i;
			
			g.drawString(lines[i],x2,y2);
		}
		
		
	}
	
	@Override
	public final boolean    hitTest(ChartTransform t, Rectangle client, Rectangle2D hitRect)
	{
		
		// The hit box is 10x10 pixels with its top-left corner on the point, not around the image
		// or text.
		double boxSize     = 10;
		int    x           = (int)t.xToPixel(this.valueX,client);
		int    y           = (int)t.yToPixel(this.valueY,client);
		
		return hitRect.intersects(x,y,boxSize,boxSize);
	}

}
