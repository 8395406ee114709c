/*
 * Swing component that paints a chart model into an off-screen accelerated image, then draws
 * overlay elements and the active tool directly on top. It owns the mouse tool dispatcher and an
 * undo manager that records edits fired through the change notifier. It also owns a repaint
 * observer that is moved onto whichever model is current. Painting produces nothing until
 * setChartModel has been called, and paintItems and paintRegion assume a model is set.
 */
package drarivan;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.VolatileImage;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.undo.UndoManager;

public final class ChartCanvas   extends JComponent
{
	
	private RepaintObserver   repaintObserver = new RepaintObserver(this);
	
	private ChangeNotifier     changeNotifier = new ChangeNotifier(this);
		
	private MouseDispatcher    toolState     = new  MouseDispatcher(this);
	
	private UndoManager       undoManager    = new UndoManager();
	
	private Plot        chartModel     = null;
	
	private VolatileImage      bufferImage    = null; 
	
	public ChartCanvas()
	{
		super();
		
      this.setFocusable(true);
		
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setBackground(null);
		// At most ten undoable edits are kept, and setChartModel discards them all.
		undoManager.setLimit(10);
		// UndoManager is itself an UndoableEditListener, so edits fired through the notifier are
		// recorded here.
		changeNotifier.addUndoListener(undoManager);
		this.setToolTipText(null);
	
	}
	
	/**
	 * Releases the old image's resources before allocating one the size of the component. The new
	 * image's contents are undefined until the model is drawn into it.
	 */
	private void   rebuildBuffer()
	{
		if(bufferImage != null){
			bufferImage.flush();
			bufferImage=null;
		}	
					
		bufferImage           = createVolatileImage(getWidth(),getHeight());
		bufferImage.setAccelerationPriority(1.0f);
	}
	
	
	@Override
	protected final void   paintComponent(Graphics g)
	{
		int w = getWidth();
		int h = getHeight();
		Graphics2D reducedG;
		ToolHandler tool;
		
		if(bufferImage != null){
			int bw = bufferImage.getWidth(this);
			int bh = bufferImage.getHeight(this);
			// A size change forces a new buffer so the drawing fills the whole component, for
			// example after a resize from 400x300 to 500x300.
			if(h != bh||w != bw) this.rebuildBuffer();
		}
		else this.rebuildBuffer();
		
		// repeat while the volatile buffer lost its contents during painting
		do {
		
			
			// validate restores a lost surface. IMAGE_INCOMPATIBLE means the image no longer suits
			// the current graphics configuration, and only a new image works then.
			int valid = bufferImage.validate(getGraphicsConfiguration());
		
			if(valid == VolatileImage.IMAGE_INCOMPATIBLE) rebuildBuffer();
		
		
			// Without a model nothing is drawn, not even a background.
			if(this.getChartModel()==null) return;
		
				
			reducedG  = (Graphics2D)g.create();
		
			Graphics2D bufferGraphics = (Graphics2D)   this.bufferImage.getGraphics();
			tool                      = toolState.getTool();
			// The model is inset by one pixel on each side, so a 400x300 component gives the model
			// bounds (1,1,398,298).
			chartModel.setBounds(1,1,this.getWidth()-2,
				this.getHeight()-2);
		
			// The model goes into the buffer and the buffer is copied out first. Overlay items and
			// the tool are drawn after it on the screen graphics, so they appear above the chart.
			chartModel.draw(bufferGraphics);
			reducedG.drawImage(this.bufferImage,0,0,this); 					  
			this.paintItems(reducedG);					  
			if(tool != null) tool.paint(reducedG); 
			reducedG.dispose();
		
		}
		while(this.bufferImage.contentsLost());
		
	}
	
	/**
	 * Draws the model and its overlays straight into the given graphics, without the buffer, using
	 * the same one-pixel inset inside rect. The model bounds stay changed afterwards until the
	 * next paintComponent resets them.
	 */
	public final void    paintRegion(Graphics2D g, Rectangle rect)
	{
	
		chartModel.setBounds(rect.x+1,rect.y+1,rect.width-2,rect.height-2);
		chartModel.draw(g);
		paintItems(g);
	}
	
	/**
	 * Draws the overlay elements of every panel that is at least 10 pixels high.
	 */
	public final void    paintItems(Graphics2D g)
	{
		
		
		// Each pane's drawing area is the bounds of its title component.
		for(Iterator i=this.chartModel.getPanes().iterator(); i.hasNext(); ) {
			
			Pane p      = (Pane)i.next();
			
			Rectangle rect   = p.getTitle().getBounds();
			
			if(rect.height < 10) continue;
			
			Graphics2D cc =(Graphics2D)g.create();
			cc.setRenderingHints(RenderingHintsDefaults.getHints());
			// The clip starts one pixel in, so a pane at (0,0,200,100) clips to (1,1,199,99).
			cc.clipRect(rect.x+1,rect.y+1,rect.width-1,rect.height-1);
			
			
			for(Iterator j=p.getEntries().iterator(); j.hasNext(); ) {

				
				AxisBinding   binding   = (AxisBinding)j.next();
				DataModel     model     = binding.getPlot();
				ChartTransform     t         = model.getTransform();
				OverlayList       overlay   = model.getOverlayList();
				
				// Bindings whose transform has no x or y range yet are skipped, since their
				// elements cannot be mapped to pixels.
				if(t.getXRange() == null||t.getYRange() == null) continue;
				
				for(Iterator k=overlay.getElements().iterator(); k.hasNext(); ) {
				
					ChartElement      element = (ChartElement)k.next();
				
					// An element's exception is printed and the loop continues, so one failing
					// element does not stop the rest from painting.
					try{
					
						// The pane rectangle serves as both client and hit rectangle, so only
						// elements whose hitTest reports them inside the pane are drawn.
						if(element.hitTest(t,rect,rect)){
           
							element.draw(cc,t,rect);
              
						}    
                
					}
					catch(Exception e){
						e.printStackTrace();
					}
                
				}
			
			}
			
			cc.dispose();
		}
	}
		
		
	
	
	public final void   setChartModel(Plot model)
	{
		// Moves the repaint observer from the old model to the new one, refreshes the dispatcher's
		// refreshable and drops all undo edits, so undo cannot reach edits made on the previous
		// model.
		Plot oldModel = this.chartModel;
		
		Refreshable2 l = this.toolState.getRefreshable();
		
		if(oldModel != null) {
		
			oldModel.removeOverlay(repaintObserver);
			
		}
		if(l != null) l.refresh();
		undoManager.discardAllEdits();
		// The new model must be non-null, since addOverlay is called on it.
		model.addOverlay(repaintObserver);
		this.chartModel=model;
		this.repaint();
	}
	
	/**
	 * Null until the first paint, and replaced whenever the component is resized.
	 */
	public final Image     getBuffer()
	{
		return this.bufferImage;
	}
		
	public final Plot          getChartModel()
	{
		return chartModel;
	}
	
	public final MouseDispatcher     getToolState()
	{
		return toolState;
	}
	
	public final UndoManager       getUndoManager()
	{
		return undoManager;
	}
	
	public final ChangeNotifier       getChangeNotifier()
	{
		return changeNotifier;
	}

}
