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
		super.configure("Delete","",null);
		super.putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0));
	}
	
	@Override
	public final void     actionPerformed(ActionEvent e)
	{
		CursorTool object = this.getSelectedObject();
		
		if(object == null) return; 
		
		ChartHit res = object.getSelected();
		if(res == null) return;
		
		// A series hit creates a DeleteSeriesEdit and a drawing hit a DeleteDrawingEdit; the edit is
		// created only for its constructor side effects.
		if(res instanceof SeriesHit){
			
			new DeleteSeriesEdit(object);
			
		}
		if(res instanceof DrawingHit){
			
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
