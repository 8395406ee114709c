/*
 * Keeps a bottom-placed tabbed pane with one desktop pane per tab and relays frame activation
 * changes, which arrive through DesktopTabChangeListener and FrameStateListener, to registered
 * FrameListener objects in registration order. New frames go onto the selected desktop. Static
 * helpers for differencing, fractional filtering and squaring arrays ride along.
 */
package drarivan;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;

public class DesktopTabs {

	/**
	 * Creates a JTabbedPane that holds references to Desktop Panes.
	 */
	public DesktopTabs( MainFrame workspace )
	{
		listeners = new ArrayList();
		tabs = new JTabbedPane( JTabbedPane.BOTTOM );
		popupMenu = new TabPopupMenu();

		tabs.setFont( new Font( "Dialog", Font.PLAIN, 9 ) );
		tabs.addChangeListener( new DesktopTabChangeListener( this ) );
		tabs.addMouseListener( new TabPopupListener( this ) );

		this.workspace = workspace;
		// The pane starts with one desktop, so getSelectedDesktop has a target for the first
		// addFrame.
		addDesktopTab();
	}

	public final void addDesktopTab()
	{
		int count = tabs.getTabCount();
		// Tabs are labelled by the count before adding plus one, so the second tab reads "Desktop:
		// 2".
		tabs.add( new StringBuilder( "Desktop: " ).append( count + 1 ).toString(), new JDesktopPane() );
	}


	public final void selectTab( int index )
	{
		int count = tabs.getTabCount();

		if( index < 0 || index > count - 1 ) return;
		tabs.setSelectedIndex( index );
	}


	public final int getTabCount()
	{
		return tabs.getTabCount();
	}


	public final JDesktopPane getSelectedDesktop()
	{
		return( (JDesktopPane) tabs.getSelectedComponent() );
	}


	public final JTabbedPane getTabbedPane()
	{
		return tabs;
	}


	public final void addFrame(javax.swing.JInternalFrame frame)
	{
		// Frames that provide menus and tools get the workspace before they are shown.
		if( ( frame instanceof MenuToolProvider ))
		{
			MenuToolProvider provider = (MenuToolProvider) frame;
			provider.setWorkspace( workspace );
		}

		frame.addInternalFrameListener( new FrameStateListener( this ) );
		getSelectedDesktop().add( frame );
		frame.setVisible( true );
	}


	public final void addListener( FrameListener listener )
	{
		listeners.add( listener );
	}


	public final void notifyDeactivated( JInternalFrame frame )
	{
		// The frame argument is not passed on; listeners only learn that a deactivation happened.
		for( Iterator e = listeners.iterator(); e.hasNext(); )
			((FrameListener) e.next()).frameDeactivated();
	}


	public final void notifyActivated( JInternalFrame frame )
	{
		for( Iterator e = listeners.iterator(); e.hasNext(); )
			((FrameListener) e.next()).frameActivated( frame );
	}

	public DesktopTabs() {}

	private List listeners;
	JTabbedPane tabs;
	TabPopupMenu popupMenu;
	private MainFrame workspace;
	
	/**
	 * Differences
	 * @param a    numeric vector
	 * @param d    the number of differences
	 * @return the vector of differences
	 */
	public static double[] difference( double[] a, int d )
	{
		double[] temp, diff = a;

		// Each pass replaces diff by its successive differences, one element shorter: {1,4,9}
		// gives {3,5} after one pass and {2} after two; d of zero or less returns a itself.
		while( d > 0 )
		{
			int n = diff.length - 1;
			if (n < 0) n = 0;
			temp = new double[n];

			for (int i=1; i<diff.length; i++) temp[i-1] = diff[i] - diff[i-1];
			diff = temp;
			d--;
		}
		return diff;
	}


	/**
	 *  Apply fractional filter.
	 * @param x_t     the input time series
	 * @param d       the fractional order
	 * @return the filtered time series
	 */
	public static double[] fractionalFilter( double[] x_t, double d )
	{
		int n = x_t.length;
		double[] filtered = new double[n];
		double[] fracWeights = new double[n];

		// compute filter coefficients
		for (int k=0; k<fracWeights.length; k++)
		{
			// Weights follow w0 = -d and wk = w(k-1)(k-d)/(k+1); with d = 0.5 that gives -0.5,
			// then -0.125.
			if (k==0) fracWeights[k] = -d;
			else      fracWeights[k] =  fracWeights[k-1] * (k+1-1-d) / (k+1);
		}

		for (int t=0; t<filtered.length; t++)
		{
			double sum = 0.0;
			// Each output adds the weighted earlier inputs to the current one: x = {1,1,1} with d
			// = 0.5 gives {1, 0.5, 0.375}.
			for (int j=0; j<t; j++)   sum += fracWeights[j]*x_t[t-(j+1)];
			filtered[t] = x_t[t]+sum;
		}
		return filtered;
	}


	/**
	 * Computes the square of values in a vector.
	 * @param a A vector
	 * @return the squares
	 */
	public static double[] square( double[] a, double t )
	{
		double[] sq = new double[a.length];
		for( int i=0; i<sq.length; i++ ) sq[i] = Math.pow(a[i], 2.0);

		return sq;
	}



}
