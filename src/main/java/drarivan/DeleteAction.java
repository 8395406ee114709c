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
		CursorTool cursorTool = this.getSelectedObject();
		
		if(cursorTool == null) return; 
		
		ChartHit hit = cursorTool.getSelected();
		if(hit == null) return;
		
		// A series hit creates a DeleteSeriesEdit and a drawing hit a DeleteDrawingEdit; the edit is
		// created only for its constructor side effects.
		if(hit instanceof SeriesHit){
			
			new DeleteSeriesEdit(cursorTool);
			
		}
		if(hit instanceof DrawingHit){
			
			new DeleteDrawingEdit(cursorTool);
			
		}
	
	}
	
	/**
	 * Enabled only while the cursor tool is active and has a selection.
	 */
	@Override
	public final void    updateState()
	{
	
		CursorTool cursorTool = this.getSelectedObject();
		this.setEnabled(
		
			(cursorTool !=null)&&
			(cursorTool.getSelected() != null)
			
		);
		
	}

}
