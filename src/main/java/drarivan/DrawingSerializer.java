/*
 * Writes drawings as nested Drawing XML elements and reads them back, recursing through children
 * kept under a Components element. A drawing's description acts as its type id:
 * registerDrawingType maps the upper-cased description to a class, and readDrawings can rebuild
 * only drawings whose id is registered. Font, color and stroke travel as text through the three
 * adapters. The path is stored as Point elements and the properties through
 * ParameterMapSerializer.
 */
package drarivan;

import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Element;

public final class DrawingSerializer {
	private Hashtable drawingTypes = new Hashtable();
	private ParameterMapSerializer parameterMapSerializer = new ParameterMapSerializer();
	
	/**
	 * Per drawing the order is Path, then properties, then Components; readDrawings finds Path and
	 * Components by name. Children are written by this same method.
	 */
	public final void writeDrawings(Element parent, ChartElement3... drawings) {
		for (ChartElement3 drawing : drawings) {
			DatasetKey seriesKey = drawing.getSeriesKey();
			
			Element drawingElement = (Element) parent.appendChild(parent.getOwnerDocument().createElement("Drawing"));			
			drawingElement.setAttribute("id", drawing.getDescription());
			drawingElement.setAttribute("font", FontAdapter.formatFont(drawing.getFont()));
			drawingElement.setAttribute("color", ColorAdapter.formatColor(drawing.getColor()));
			drawingElement.setAttribute("stroke", StrokeAdapter.strokeToString(drawing.getStroke()));
			
			// seriesGroup is written only together with seriesID, and reading uses seriesID alone
			// to decide whether to restore the key.
			if (seriesKey != null) {
				drawingElement.setAttribute("seriesID", seriesKey.getId());
			}
			if (seriesKey != null) {
				drawingElement.setAttribute("seriesGroup", seriesKey.getGroup());
			}
						
			Element pathE = (Element) drawingElement.appendChild(parent.getOwnerDocument().createElement("Path"));
			
			for (int a = 0; a < drawing.getPoints().size(); a++) {
				Element pointE = (Element) pathE.appendChild(parent.getOwnerDocument().createElement("Point"));
				pointE.setAttribute("x", Double.toString(drawing.getPoints().getPoint(a).getX()));
				pointE.setAttribute("y", Double.toString(drawing.getPoints().getPoint(a).getY()));
			}
			
			parameterMapSerializer.write(drawingElement, drawing.getProperties());
			
			Element componentsE = (Element) drawingElement.appendChild(parent.getOwnerDocument().createElement("Components"));
			
			for (int a = 0; a < drawing.getChildCount(); a++) {
				writeDrawings(componentsE, drawing.getChild(a));
			}
		}	
	}
	
	/**
	 * Returns one slot per Drawing child, in order. A slot stays null when its id is unregistered,
	 * in which case a stack trace is printed instead of throwing, or when its components fail to
	 * load.
	 */
	public final ChartElement3[] readDrawings(Element parent) {
		List drawingElements = MenuFactory.getChildElements(parent, "Drawing");
		ChartElement3[] drawings = new ChartElement3[drawingElements.size()];
		
		for (int a = 0; a < drawings.length; a++) {
			Element drawingElement = (Element) drawingElements.get(a);
			String fontStr = drawingElement.getAttribute("font");
			String colorStr = drawingElement.getAttribute("color");
			String strokeStr = drawingElement.getAttribute("stroke");
			String id = drawingElement.getAttribute("id").trim().toUpperCase();
			
			if (drawingTypes.containsKey(id)) {
				ChartElement3 newDrawing;
				
				try {
					newDrawing = (ChartElement3) ((Class) drawingTypes.get(id)).newInstance();
				}
				catch (InstantiationException | IllegalAccessException e) {
					throw sneakyThrow(e);
				}
				
				if (drawingElement.hasAttribute("seriesID")) {
					String seriesId = drawingElement.getAttribute("seriesID");
					String seriesGroup = drawingElement.getAttribute("seriesGroup");
					newDrawing.setSeriesKey(new DatasetKey(seriesId, seriesGroup));
				}
				
				// Path must be present; without it the lookup throws out of the method instead of
				// nulling the slot.
				Element pathElement = (Element) MenuFactory.getChildElements(drawingElement, "Path").get(0);
				List points = MenuFactory.getChildElements(pathElement, "Point");
				PointCollection pointsObject = new PointCollection();
				
				for (Object object : points) {
					Element pointE = (Element) object;
					pointsObject.add(	Double.parseDouble(pointE.getAttribute("x")), 
											Double.parseDouble(pointE.getAttribute("y")));
				}
				
				// Only the first parameter map found under the drawing element is used.
				ParameterMap properties = parameterMapSerializer.read(drawingElement)[0];
				
				newDrawing.setPoints(pointsObject);
				newDrawing.setProperties(properties);
				newDrawing.setColor(ColorAdapter.parseColor(colorStr));
				newDrawing.setStroke(StrokeAdapter.parseStroke(strokeStr));
				newDrawing.setFont(FontAdapter.parseFont(fontStr));
				
				// Any failure among the children, including a child that came back null, drops the
				// whole drawing: the exception is printed and the slot left null. A missing
				// Components element fails the same way.
				try {
					Element componentsElement = (Element) MenuFactory.getChildElements(drawingElement, "Components").get(0);
					ChartElement3[] subComponents = readDrawings(componentsElement);
					
					// Removes children the new instance may already hold, so only the stored
					// components remain.
					newDrawing.clearChildren();
					
					for (ChartElement3 component : subComponents) {
						if (component != null) {
							newDrawing.addChild(component);
						}
						else throw new Exception("Null drawing-component argument.");
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					drawings[a] = null;
					continue;
				}
				
				drawings[a] = newDrawing;
			}
			else new Throwable("Drawing type '"+id+"' is not registered.").printStackTrace();
		}
		
		return drawings;		
	}
	
	/**
	 * Requires a public no-argument constructor. The temporary instance only supplies its
	 * description as the key, and a later type with the same description replaces the earlier one.
	 */
	public final void registerDrawingType(Class drawingType) throws IllegalAccessException, InstantiationException {
		ChartElement3 drawing = (ChartElement3) drawingType.newInstance();
		drawingTypes.put(drawing.getDescription().trim().toUpperCase(), drawingType);
	}
	
	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
