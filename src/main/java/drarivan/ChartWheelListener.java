package drarivan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseWheelEvent;

/**
 * The wheel event is ignored when there is no model, no panel is under the pointer, the panel is
 * empty, or there is no zoom state.
 */
final class ChartWheelListener extends MouseAdapter
{
	
	private ChartPanel panel = null;
	
	ChartWheelListener(ChartPanel panel)
	{
		this.panel = panel;
	}
	
	/**
	 * Zooms the chart around the domain value under the mouse pointer.
	 */
	@Override
	public final void     mouseWheelMoved(MouseWheelEvent e)
	{
		Plot           chartModel   = panel.chart.getChartModel();
		if(chartModel == null) return;
		Pane pane      =     HitTestUtil.itemAt(chartModel,e.getX(),e.getY());
		
		ValueRange  viewRange     = chartModel.getZoomer().getRange();
		
		if(pane == null||viewRange == null||pane.getEntries().size() == 0) return;
		
		ChartTransform t            = pane.getEntries().get(0).getPlot().getTransform();
		// The domain value under the pointer, taken from the first binding of the panel.
		double                    pointerX     = t.pixelToX(e.getX(),pane.getTitle().getBounds());
		
		// Negative rotation zooms at the pointer value with 15, and positive rotation calls zoomOut
		// with 5; zero does nothing except refresh.
		if(e.getWheelRotation() < 0){
			this.panel.chart.getChartModel().getZoomer().zoomAround(15,pointerX);
		}
		if(e.getWheelRotation()> 0){
			this.panel.chart.getChartModel().getZoomer().zoomOut(5);
		}	
		
		chartModel.refresh();
		
	}
	
}
