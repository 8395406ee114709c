package drarivan;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class DeleteAction extends ChartAction
{

	/**
	 * The accelerator is the Delete key with no modifiers.
	 */
	public DeleteAction(ChartCanvas chart)
	{
		super(chart);
		super.init("Delete","",null);
		super.putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0));
	}
	
	@Override
	public final void     actionPerformed(ActionEvent e)
	{
		CursorTool object = this.getSelectedObject();
		
		if(object == null) return; 
		
		HitResult res = object.getSelected();
		if(res == null) return;
		
		// A point hit creates a DeleteSeriesEdit and a series hit a DeleteDrawingEdit; the edit is
		// created only for its constructor side effects.
		if(res instanceof PointHit){
			
			new DeleteSeriesEdit(object);
			
		}
		if(res instanceof SeriesHit){
			
			new DeleteDrawingEdit(object);
			
		}
	
	}
	
	/**
	 * Enabled only while the cursor tool is active and has a selection.
	 */
	@Override
	public final void    updateState()
	{
	
		CursorTool object = this.getSelectedObject();
		this.setEnabled(
		
			(object !=null)&&
			(object.getSelected() != null)
			
		);
		
	}

}
