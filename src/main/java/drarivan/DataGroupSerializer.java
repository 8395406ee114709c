/*
 * Writes chart layers as DataGroup XML elements and rebuilds them. Two registries built in the
 * constructor map upper-cased style labels and entity type names to classes, which are
 * instantiated by reflection on read. Each ordinary layer becomes DataEntity elements for its
 * renderers plus DrawingCollection elements handled by a DrawingSerializer, while indicator layers
 * go through IndicatorFactory. Subclasses decide how a series is stored inside an entity element
 * and read back. Two static helpers place new renderers into a Plot's panes and refresh it.
 */
package drarivan;

import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Element;

// Serializes and parses data groups, comprised of data entities & drawing
// overlays, to and from XML.
public abstract class DataGroupSerializer {
	/**
	 * Keys are trimmed, upper-cased ChartElement2 labels; values are the classes, which need a
	 * public no-argument constructor.
	 */
	private Hashtable renderers;
	/**
	 * Keys are trimmed, upper-cased DataRenderer2 type names; values are the classes.
	 */
	private Hashtable entityTypes;
	private DrawingSerializer drawingSerializer = null;
	
	@SuppressWarnings("unchecked")
	public DataGroupSerializer(DrawingSerializer drawingSerializer) throws IllegalAccessException, InstantiationException {
		renderers = new Hashtable();
		entityTypes = new Hashtable();
		this.drawingSerializer = drawingSerializer;
		
		registerRenderer(AreaStyle.class);
		registerRenderer(DotStyle.class);
		registerRenderer(StepStyle.class);
		registerRenderer(LineStyle.class);
		registerRenderer(FunctionRenderer.class);
		registerRenderer(CandlestickRenderer.class);
		registerRenderer(OhlcRenderer.class);
		
		registerEntityType(SeriesRenderer.class);
		registerEntityType(IntervalSeriesRenderer.class);
		registerEntityType(FunctionAxis.class);
		registerEntityType(OhlcSeriesItem.class);
	}

	@SuppressWarnings("unchecked")
	public synchronized void writeDataGroups(Element modelElement, RenderLayer... layers) {
		
		// Each layer gets its own DataGroup element in order, so readDataGroups returns the layers
		// in the same order. Only ChartElement3 members of an overlay are written; other elements
		// in it are not.
		for (RenderLayer layer : layers) {
			Element dataGroupElement = (Element) modelElement.appendChild(modelElement.getOwnerDocument().createElement("DataGroup"));
			// An indicator is written by its definition; it computes its series again when read.
			if (layer instanceof BaseIndicator) { IndicatorFactory.write(dataGroupElement, (BaseIndicator) layer); continue; }
			
			for (DataRenderer2 entity : layer.getRenderers()) {
				writeDataEntity(dataGroupElement, entity);
			}
			
			for (OverlayList overlay : layer.getOverlays()) {
				Element overlayElement = (Element) dataGroupElement.appendChild(modelElement.getOwnerDocument().createElement("DrawingCollection"));
				
				for (ChartElement element : overlay.getElements()) {
					if (element instanceof ChartElement3) {
						ChartElement3 drawing = (ChartElement3) element;
						drawingSerializer.writeDrawings(overlayElement, drawing);
					}
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	protected final synchronized void writeDataEntity(Element dataGroupElement, DataRenderer2 dataEntity) {
		Element entityElement = (Element) dataGroupElement.appendChild(dataGroupElement.getOwnerDocument().createElement("DataEntity"));
		entityElement.setAttribute("type", dataEntity.getTypeName());
		entityElement.setAttribute("style", dataEntity.getStyle().getLabel());
		entityElement.setAttribute("color", new ColorAdapter().formatColor(dataEntity.getColor()));
		entityElement.setAttribute("stroke", new StrokeAdapter().strokeToString(dataEntity.getStroke()));
		
		writeEntityExtra(entityElement, dataEntity.getSeries());
	}
	
	/**
	 * Builds one layer per DataGroup child in document order. A group with an indicator attribute
	 * is replaced by IndicatorFactory.read. For the others, entities come from readDataEntities,
	 * and each DrawingCollection becomes one OverlayList without the drawings DrawingSerializer
	 * returned as null.
	 */
	public synchronized RenderLayer[] readDataGroups(Element modelElement) throws IllegalAccessException, InstantiationException {
		List dataGroupElements = MenuFactory.getChildElements(modelElement, "DataGroup");
		
		RenderLayer[] layers = new RenderLayer[dataGroupElements.size()];
		
		for (int a = 0; a < layers.length; a++) {
			layers[a] = new RenderLayer();
						
			Element dataGroup = (Element) dataGroupElements.get(a);
			if (dataGroup.hasAttribute("indicator")) { layers[a] = IndicatorFactory.read(dataGroup); continue; }
			// The array can hold null slots for entities whose series came back null; those are
			// left out of the layer.
			DataRenderer2[] renderers = readDataEntities(dataGroup);
			
			for (DataRenderer2 renderer : renderers) {
				if (renderer != null)
					layers[a].addRenderer(renderer);
			}
			
			List overlayElements = MenuFactory.getChildElements(dataGroup, "DrawingCollection");
			
			for (Object element : overlayElements) {
				Element overlayElement = (Element) element;
				ChartElement3[] overlayDrawings = drawingSerializer.readDrawings(overlayElement);
				OverlayList overlay = new OverlayList();
				
				for (ChartElement3 overlayDrawing : overlayDrawings) {
					if (overlayDrawing != null) 
						overlay.addElement(overlayDrawing);
				}
				
				layers[a].addOverlay(overlay);
			}
		}
				
		return layers;
	}
	
	/**
	 * Returns one slot per DataEntity child, in order. The subclass reads the series first, yet
	 * both registry checks run before the null-series check, so an unregistered type or style
	 * throws IllegalArgumentException even for an entity that would be skipped. Attributes are
	 * trimmed and upper-cased, so a style of " line " matches a renderer labelled "LINE".
	 */
	public final synchronized DataRenderer2[] readDataEntities(Element dataGroupElement) throws IllegalAccessException, InstantiationException {
		List dataEntityElements = MenuFactory.getChildElements(dataGroupElement, "DataEntity");
		
		DataRenderer2[] dataEntities = new DataRenderer2[dataEntityElements.size()];
		
		for (int a = 0; a < dataEntities.length; a++) {
			Element entityElement = (Element) dataEntityElements.get(a);
			Series2 series = readEntityExtra(entityElement);
			String entityType = entityElement.getAttribute("type").trim().toUpperCase();
			String renderType = entityElement.getAttribute("style").trim().toUpperCase();
			
			DataRenderer2 dataEntity = null;
			
			if (!renderers.containsKey(renderType))
				throw new IllegalArgumentException("Renderer type '" + renderType + "' is not registered.");
			
			if (!entityTypes.containsKey(entityType))
				throw new IllegalArgumentException("Data entity type '" + entityType + "' is not registered.");
			
			if (series != null) {
				// Each entity gets fresh instances, so no style object is shared between entities.
				dataEntity = (DataRenderer2) ((Class) entityTypes.get(entityType)).newInstance();
				dataEntity.setStyle((ChartElement2) ((Class) renderers.get(renderType)).newInstance());
				dataEntity.setStroke(new StrokeAdapter().parseStroke(entityElement.getAttribute("stroke")));
				dataEntity.setColor(new ColorAdapter().parseColor(entityElement.getAttribute("color")));
				dataEntity.setSeries(series);
				dataEntities[a] = dataEntity;
			}
		}
		
		return dataEntities;
	}
	
	private synchronized void registerRenderer(Class renderer) throws IllegalAccessException, InstantiationException {
		ChartElement2 r = (ChartElement2) renderer.newInstance();
		renderers.put(r.getLabel().trim().toUpperCase(), renderer);
	}
	
	private synchronized void registerEntityType(Class dataEntityType) throws IllegalAccessException, InstantiationException {
		DataRenderer2 entity = (DataRenderer2) dataEntityType.newInstance();
		entityTypes.put(entity.getTypeName().trim().toUpperCase(), dataEntityType);
	}

	protected abstract void writeEntityExtra(Element entityElement, Series2 series);
	protected abstract Series2 readEntityExtra(Element entityElement);
	
	/**
	 * The DrawingSerializer created here starts with no registered drawing types.
	 */
	public DataGroupSerializer() throws IllegalAccessException, InstantiationException {
		this(new DrawingSerializer());
	}
	
	/**
	 * Picks the renderer by series type: candlesticks for OhlcData, a step-style interval renderer
	 * for BoundedSeries, and a line otherwise. The BoundedSeries check runs second and replaces
	 * the layer, so a series that is both gets the interval renderer. Without newPane the model
	 * joins the first pane, which must exist.
	 */
	public static void addSeries(Plot plot, XYSeries series, boolean newPane) {
		
		DataModel model = new DataModel();
		
		RenderLayer layer = null;
		
		if (series instanceof OhlcData) {
			layer = new RenderLayer();
			OhlcData ohlcData = (OhlcData) series;
			layer.addRenderer(new OhlcSeriesItem(ohlcData, new CandlestickRenderer(), null));
		}
		
		if (series instanceof BoundedSeries) {
			layer = new RenderLayer();
			BoundedSeries bounded = (BoundedSeries) series;
			layer.addRenderer( new IntervalSeriesRenderer(bounded, new StepStyle(), null) );
		}
		
		if (layer == null) {
			layer = new RenderLayer();
			SeriesRenderer seriesRenderer = new SeriesRenderer(series, new LineStyle(), null);
			layer.addRenderer(seriesRenderer);
		}
		
		model.addLayer(layer);
		
		if (newPane) {
			Pane pane = new Pane();
			pane.addPlot(model);
			plot.addPane(pane);
		}
		else {
			plot.getPanes().get(0).addPlot(model);
		}
		
		plot.refresh();
	}
	
	/**
	 * An index past the last pane appends a single new pane, so with three panes an index of 7
	 * adds a fourth. The layer always carries one overlay list, left empty when overlay is null.
	 * The model is returned for later changes.
	 */
	public static DataModel addSeriesAt(Plot plot, int paneIndex, DataRenderer2[] renderers, ChartElement[] overlay) {
		List panes = plot.getPanes();
		Pane targetPane = null;
		
		if (paneIndex > panes.size() - 1) {
			targetPane = new Pane();
			plot.addPane(targetPane);
		}
		else {
			targetPane = (Pane) panes.get(paneIndex);
		}
		
		DataModel model = new DataModel();
		RenderLayer layer = new RenderLayer();
		OverlayList overlayList = new OverlayList();
		
		model.addLayer(layer);
		layer.addOverlay(overlayList);
		
		for (DataRenderer2 renderer : renderers) {
			layer.addRenderer(renderer);
		}
		
		if (overlay != null) {
			for (ChartElement element : overlay) {
				overlayList.addElement(element);
			}
		}
		
		targetPane.addPlot(model);
		plot.refresh();
		
		return model;
	}
}
