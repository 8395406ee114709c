/*
 * Holds an indicator's drawable parts: series renderers registered once per name in a map that
 * ignores case, plus two overlay lists. One list holds level lines, bands and drawn segments; the
 * other holds ordered layers such as trade markers. Series are restyled by name, and reset drops
 * everything at once. The constructor gives the chart a DatasetKey built from getName().
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

public abstract class Chart extends RenderLayer implements Indicator
{               
	/**
	 * Keys are trimmed and upper-cased, so " ema" and "EMA" name the same series.
	 */
	private Map seriesByName = new Hashtable();
	private OverlayList layers = new OverlayList();
	private OverlayList items = new OverlayList();
	private DatasetKey info = null;

	public Chart()
	{
		super.addOverlay(items);
		super.addOverlay(layers);
		// getName() is called during construction, before subclass fields are set. The id is the
		// trimmed upper-case name and the group is INDICATOR.
		info = new DatasetKey(getName().trim().toUpperCase(),"INDICATOR",getName());
	}

	public final void putSeries(String name, SeriesRenderer series){
		name = name.trim().toUpperCase();
		// A name that is already registered keeps its first renderer, and later puts are ignored.
		if(seriesByName.get(name) == null){
			seriesByName.put(name, series);
			addRenderer(series);
		}
	}
	
	protected final void addLayer(Orderable overlay){
		layers.addElement((ChartElement)overlay);
	}

	private void addItem(ChartElement item){
		items.addElement(item);
	}
                         
	public final void styleSeries(String seriesName,ChartElement2 style,Color color,BasicStroke stroke)
	{
		SeriesRenderer series = getSeries(seriesName);
		// Unknown names are ignored, and each null argument leaves that property unchanged.
		if (series == null) return;
		if (style != null) series.setStyle(style);
		if (color != null) series.setColor(color);
		if (stroke != null) series.setStroke(stroke);
	}

	public final void setPlotType(String seriesName, PlotType plotType, Color color,BasicStroke stroke)
	{
		// Line, and any type not tested below, keeps the LineStyle renderer.
		DataRenderer style = new LineStyle();
		if (plotType == PlotType.Bar) style = new StepStyle();
		if (plotType == PlotType.Dot) style = new DotStyle();
		if (plotType == PlotType.Area) style = new AreaStyle();
		styleSeries(seriesName, style, color, stroke);
	}
             
	protected final SeriesRenderer getSeries(String name)
	{
		name = name.trim().toUpperCase();
		return (SeriesRenderer) seriesByName.get(name);
	}
         
	protected final void reset()
	{
		// All four are cleared together so getSeries returns null afterwards and the next plot
		// rebuilds its series.
		super.getRenderers().clear();
		items.getElements().clear();
		layers.getElements().clear();
		seriesByName.clear();
	}

	@Override
	public final DatasetKey getIdentity(){
		return info;
		}
	
	@Override
	public final void setIdentity(DatasetKey info){
		this.info = info;
		}
	
	public final void drawSegment(ChartElement3 drawing,float width, Color color, Date x0, double y0, Date x1, double y1){
		drawing.setColor(color);
		drawing.setStroke(new BasicStroke(width));
		// x values are epoch milliseconds, the same scale TradeMarker uses.
		drawing.layoutPoints(null, x0.getTime(), y0, x1.getTime(), y1);
		addItem(drawing);
		}
	
	public final void addLevel(final double level){
		final LineMarker marker = new LineMarker(level,LineAxis.RANGE);
		// The horizontal line at this range value is placed on the background layer.
		marker.setLayer(Layer.BACKGROUND);
		marker.setColor(Color.GRAY);
		addItem(marker);
		}
		
	public final void addBand(final double min,final double max){
		final RangeMarker marker = new RangeMarker(min,max,MarkerAxis.RANGE);
		marker.setLayer(Layer.BACKGROUND);
		marker.setColor(Color.GRAY);
		addItem(marker);
		}

}
