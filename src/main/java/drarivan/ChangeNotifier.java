/*
 * Keeps two listener lists for a chart canvas. Refreshable views are told to restore on data
 * changes and to refresh on refresh requests. Undo listeners receive each undoable edit event.
 * Construction also creates a set of interaction handlers bound to the canvas.
 */
package drarivan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * notify changes 
 */
public final class  ChangeNotifier
{
	
	private List         undoListeners = new ArrayList();

	private List         listeners     = new ArrayList();
	
	public ChangeNotifier(ChartCanvas canvas) 
	{
		// The handler instances are not stored, so their effect depends on what their constructors
		// register on the canvas.
		new ItemReorderHandler    (canvas);
		new ItemDoubleClickHandler(canvas);
		new ZoomHandler           (canvas);
		new ItemResizeHandler     (canvas);
		new ScaleCycleHandler     (canvas);
	}
	
	public final void    addListener(Refreshable listener)
	{
		listeners.add(listener);
	
	}
	
	public final void    removeListener(Refreshable listener)
	{
		listeners.remove(listener);
	}
	
	public final void    addUndoListener(UndoableEditListener listener)
	{
		undoListeners.add(listener);
	}
	
	public final void    fireDataChanged()
	{
		
		// Listeners are notified in registration order. A listener added twice is notified twice,
		// because the list allows duplicates; removeListener drops only one occurrence.
		for(Iterator i=listeners.iterator(); i.hasNext(); ) {
			((Refreshable)i.next()).restore();
		}
			
	
	}
	
	public final void    fireRefresh()
	{
	
		for(Iterator i=listeners.iterator(); i.hasNext(); ) {
			((Refreshable)i.next()).refresh2();
		}
			
	
	}	

	public final void    fireUndoableEdit(UndoableEditEvent event)
	{
		
		for(Iterator i=undoListeners.iterator(); i.hasNext(); ) {
			((UndoableEditListener)i.next()).undoableEditHappened(event);
		}
			
		
		
	
	}

}
