package drarivan;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Chart cursor tool implementation.
 * 
 */
public final class CursorTool extends ToolHandler {

	private CursorPressHandler dragHandler = new CursorPressHandler(this);
	private CursorClickHandler clickHandler = new CursorClickHandler(this);

	/** Selected highlight of the chart element. */
	private ChartHit selected = null;

	@Override
	public final void mousePressed(MouseEvent e) {
		int px = e.getX();
		int py = e.getY();
		Pane pane = itemAt(px, py);

		if (pane == null)
			return;

		// drag series/plot
		if (MouseEvent.BUTTON1 == e.getButton()) {
			// hitsAt is assumed to return an empty array rather than null, as its length is read
			// below.
			ChartHit[] hits = hitsAt(px, py); // list of hits at the position
			ChartHit sel = getSelected(); // currently selected item
			boolean same = false;

			// Loop thru all the hits to find if the selected chart item is among them
			for (ChartHit hit : hits) {
				if (sel != null) {
					DrawingHit dsel = sel instanceof DrawingHit ? (DrawingHit)sel : null;
					SeriesHit ssel = sel instanceof SeriesHit ? (SeriesHit)sel : null;
					DrawingHit dhit = hit instanceof DrawingHit ? (DrawingHit)hit : null;
					SeriesHit shit = hit instanceof SeriesHit ? (SeriesHit)hit : null;

					// Hits are compared by the element they point at, not by hit object identity,
					// since each hitsAt call builds fresh hits.
					same = dsel != null && dhit != null && dhit.getElement() == dsel.getElement()
							|| ssel != null && shit != null && shit.getElement() == ssel.getElement();

					if (same)
						break;
				}
			}

			// If the selected element was not hit, then we will give a menu to select
			if (!same) {
				if (hits.length > 1) // multi-selection
					sel = (ChartHit)SelectionDialog.select("Please select...", hits);
				else
					// single selection
					sel = hits.length == 0 ? null : hits[0];
			}

			// Mark the selected chart item
			setSelected(sel);

			// Hide the drawings of all windows
			Plot model = getModel();
			// Control points of every drawing are hidden so only the newly selected drawing is
			// shown by the press handler.
			for (Pane modelPane : model.getPanes()) {
				for (DataModel plot : modelPane.getPlots()) {
					OverlayList overlay = plot.getOverlayList();

					for (ChartElement element : overlay.getElements()) {
						if (element instanceof ChartElement3) {
							ChartElement3 de = (ChartElement3)element;
							de.hide();
						}
					}
				}
			}

			// Drag the currently selected element
			dragHandler.onPress(e);
		}

		// repaint chart including the selection
		repaintSelection();
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		// Runs for every button; the click handler itself acts on the left button only.
		clickHandler.onRelease(e);

		// Show popup chart menu
		if (MouseEvent.BUTTON3 == e.getButton()) {
			ChartCanvas panel = getCanvas();

			// The menu opens on release of the right button over the panel (isPopupTrigger is
			// platform dependent and false on release on some systems).
			if (e.getSource() != panel)
				return;

			if (getSelected() != null)
				getDispatcher().showContextMenu(e.getX(), e.getY());
			else
				getDispatcher().showBlankMenu(e.getX(), e.getY());
		}
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		Pane pane = itemAt(e.getX(), e.getY());
		if (pane == null)
			return;

		dragHandler.onDrag(e);
		repaintSelection();
		super.reportAt(e);
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		dragHandler.onClick(e);
		clickHandler.onClick(e);
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		ChartHit[] hits = null;
		Pane pane = itemAt(e.getX(), e.getY());
		if (pane == null)
			return;

		Rectangle area = pane.getTitle().getBounds();
		if (area.contains(e.getPoint())) {
			hits = hitsAt(e.getX(), e.getY());

			if (hits.length != 0) // if hit at a chart element
				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
			else
				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			reportAtLabel(e, hits.length != 0 ? hits[0].toString() : "");
		}
	}

	@Override
	public final void paint(Graphics2D g) {
		if (selected instanceof SeriesHit)
			paintHighlight(g, (SeriesHit)selected);
	}

	/**
	 * Paint the cached chart and the selection.
	 */
	private void repaintSelection() {
		ChartCanvas panel = getCanvas();
		Graphics2D g = (Graphics2D)panel.getGraphics().create();

		/** Copy the cached image on graphics object. */
		paintBuffered(g);

		/** Paint selection on the graphics object and then dispose. */
		if (selected instanceof SeriesHit) {
			paintHighlight(g, (SeriesHit)selected);
		}

		g.dispose();
	}

	@Override
	protected final void onAttach() {
		setSelected(null);
	}

	public final ChartHit getSelected() {
		return selected;
	}

	public final void setSelected(ChartHit hit) {
		// The selection styling is updated before the field, so it follows every change including
		// clearing on attach.
		if (hit == null)
			getChangeNotifier().fireDataChanged();
		else
			getChangeNotifier().fireRefresh();

		this.selected = hit;
	}

	@Override
	public final ImageIcon getIcon() {
		return ResourceLoader.loadIcon("charting.toolbar", "cursor", "png");
	}

	@Override
	public final String getTitle() {
		return "Cursor Tool";
	}
}
