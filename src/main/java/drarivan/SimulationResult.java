/*
 * Holds one simulated data item with its info map. It also offers two static helpers for the
 * internal frames of a desktop pane. tileFrames arranges the visible, non-iconified frames by
 * option: 0 as full-width rows, 1 as full-height columns, 2 as a cascade, 3 as a near-square grid.
 * closeFrames closes and disposes every frame.
 */
package drarivan;

import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * The simulation result. 
 */
public class SimulationResult 
{
	/** Current state. */
	private KeyValueMap info; 
	
	/** Data item. */
	private AbstractDateItem data; 
	
	/**
	 * Constructor.
	 */
	public SimulationResult (AbstractDateItem data, KeyValueMap info)
	{
		this.data = data; 
		this.info = info;
	}
	
	public final KeyValueMap getInfo() 
	{
		return info;
	}

	public final AbstractDateItem getData() 
	{
		return data;
	}
	
	public SimulationResult() 
	{
		
	}
	
	public static void tileFrames( JDesktopPane desktop, int option )
	{
		int c = 0;
		int wx = 0;
		int wy = 0;
		Dimension size = desktop.getSize();
		int w = size.width;
		int h = size.height;
		boolean hasIcon = false;
		JInternalFrame[] allFrames = desktop.getAllFrames();
		
		final Vector frames = new Vector(1,1);
		c = allFrames.length;
		for ( int i = 0; i<c; i++ ) 
		{
			// Hidden and iconified frames are not arranged; an iconified frame only makes room at
			// the bottom for icons.
			if ( !allFrames[i].isVisible() || allFrames[i].isIcon())
			{
				if ( allFrames[i].isIcon() )
				{
					hasIcon = true;
				}
				continue;
			}
			frames.addElement( allFrames[i] );
			// Maximized frames are restored so they can take their place in the layout.
			if ( allFrames[i].isMaximum() ) 
			{
				try 
				{
					allFrames[i].setMaximum( false );
				}
				catch ( PropertyVetoException e ) 
				{
					e.printStackTrace();
				}
			}
		}
		c = frames.size();
		if ( c==0 ) 
		{
			return;
		}
		
		int tw = w;
		// Fifty pixels are left free at the bottom when any frame is iconified.
		int th = hasIcon? h-50: h;
		
		switch( option )
		{
		case 0: // one row per frame
			for ( int i = 0; i<c; i++ ) 
			{
				JInternalFrame f = ( JInternalFrame )frames.elementAt(i);
				int dx = tw;
				// Three frames in a 600-pixel height get 200 pixels each, at y 0, 200 and 400; a
				// frame that cannot be resized is only moved, but the next one still moves down by
				// dy.
				int dy = th/c;
				if ( f.isResizable() )
				{
					f.reshape( 0, wy, dx, dy );
				}
				else 
				{
					f.setLocation( 0, wy );
				}
				wy += dy;
				f.moveToFront();
			}
			break;
		case 1: // one column per frame
			for ( int i = 0; i<c; i++ ) 
			{
				JInternalFrame f = ( JInternalFrame )frames.elementAt(i);
				int dx = tw/c;
				int dy = th;
				if ( f.isResizable() ) 
				{
					f.reshape( wx, 0, dx, dy );
				}
				else 
				{
					f.setLocation( wx, 0 );
				}
				wx += dx;
				f.moveToFront();
			}
			break;
		case 2: // cascade
			for ( int i = 0; i<c; i++ ) 
			{
				JInternalFrame f = ( JInternalFrame )frames.elementAt(i);
				// Each frame is 60 percent of the area and sits 30 pixels right and down from the
				// last; when that frame reaches past the right edge or past 50 pixels above the
				// bottom, the next one starts again at the top left.
				int dx = (int)(tw*0.6);
				int dy =(int)(th*0.6);
				if ( f.isResizable() ) 
				{
					f.reshape( wx, wy, dx, dy );
				}
				else 
				{
					f.setLocation( wx, wy );
				}
				f.moveToFront();
				wx += 30;
				wy += 30;
				if ( wx+dx > tw || wy+dy > th-50 ) 
				{
					wx = 0; wy = 0;
				}
			}
			break;
		case 3: // grid
			// Five frames in an 800-pixel width: sq = 2 rows, l1 = 2, m = 1. The first row holds 2
			// frames 400 wide. The second uses width 266 and holds 3, at x 0, 266 and 532. The
			// 10-pixel slack stops a fourth frame at x 798.
			int sq = (int) Math.round( Math.sqrt( c ) );
			int u = 1;
			if ( sq != 0 ) 
			{
				int l1 = c/sq;
				if ( l1 == 0 )
				{
					break;
				}
				int m = c%sq;
				int dx = tw/l1;
				int dy = th/sq;
				for ( int i = 0; i<c; i++ ) 
				{
					JInternalFrame f = ( JInternalFrame )frames.elementAt(i);
					if ( u<=sq-m ) 
					{
						if ( f.isResizable() ) 
						{
							f.reshape( wx, wy, dx, dy );
						}
						else 
						{
							f.setLocation( wx, wy );
						}
						if ( wx+10 < tw-dx ) 
						{
							wx += dx;
						}
						else 
						{
							wx = 0;
							wy += dy;
							u++;
						}
					}
					else 
					{
						dx = tw/(l1+1);
						if ( f.isResizable() ) 
						{
							f.reshape( wx, wy, dx, dy );
						}
						else 
						{
							f.setLocation( wx, wy );
						}
						if ( wx+10 < tw-dx )
						{
							wx += dx;
						}
						else
						{
							wx = 0;
							wy += dy;
						}
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Each frame runs its default close action and is then disposed, whatever that action does.
	 */
	public static void closeFrames(JDesktopPane desktop)
	{
		// Clean up views
		JInternalFrame[] allFrames = desktop.getAllFrames();
		for (int i = 0; i < allFrames.length; i++) 
		{
			// The closing event lets a frame stop its background thread before it goes.
			allFrames[i].doDefaultCloseAction();
			allFrames[i].dispose();
		}
	}
}
