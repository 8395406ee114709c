package drarivan;

import javax.swing.event.UndoableEditEvent;

/**
 * Move a series to other window or other scale.
 * 
 */
public final class MoveSeriesEdit extends ChartEdit {

	/** Chart tool instance to refresh and paint the chart. */
	private CursorTool tool = null;

	/** Selected choice to move. */
	private String choice = null;

	/** Scaling options offered to the user. */
	private String options[] = { "Move scale to window", "Move scale to new windows", "Merge series with scale", "Display series on new scale",
			"Display series in new windows" };

	/**
	 * Creates an undo-redo operation for the Move Price Series operation.
	 */
	public MoveSeriesEdit(CursorTool tool, Pane window) {
		ChartHit sel = tool.getSelected();
		SeriesHit si = null;

		if (sel instanceof SeriesHit)
			si = (SeriesHit)sel;

		// Nothing happens when released over the series' own window or outside a pane; tool stays
		// null, so end is never reached.
		if (window == null || si == null || si.getPane() == window) {
			return;
		}

		this.tool = tool;
		choice = (String)SelectionDialog.select("Please select the scaling options", options);

		// The choice is compared by reference, which works because the dialog returns one of these
		// array strings; a cancel matches none of the branches.
		if (choice == options[0]) {
			window.addPlot(si.getArea());
			si.getPane().removePlot(si.getArea());
		}

		if (choice == options[1]) {
			Pane newWindow = new Pane();
			newWindow.addPlot(si.getArea());
			tool.getModel().addPane(newWindow);

			si.getPane().removePlot(si.getArea());
		}

		// Merging needs an existing scale in the target window; an empty window leaves the series
		// where it is.
		if (choice == options[2] && window.getEntries().size() != 0) {
			DataModel[] ranges = window.getPlots();
			DataModel area;
			area = ranges.length == 1 ? ranges[0] : (DataModel)SelectionDialog.select("Please select the scale", ranges);

			// A cancelled scale choice leaves the series where it is.
			if (area != null) {
				area.addLayer(si.getLayer());
				si.getArea().getLayers().remove(si.getLayer());

				// A scale left without series is removed from its window.
				if (si.getArea().getLayers().size() == 0) {
					si.getPane().removePlot(si.getArea());
				}
			}
		}

		if (choice == options[3]) {
			DataModel area = new DataModel();
			area.addLayer(si.getLayer());
			window.addPlot(area);

			si.getArea().getLayers().remove(si.getLayer());

			if (si.getArea().getLayers().size() == 0) {
				si.getPane().removePlot(si.getArea());
			}
		}

		if (choice == options[4]) {
			Pane newWindow = new Pane();
			DataModel area = new DataModel();
			area.addLayer(si.getLayer());
			newWindow.addPlot(area);

			si.getArea().getLayers().remove(si.getLayer());

			if (si.getArea().getLayers().size() == 0) {
				si.getPane().removePlot(si.getArea());
			}

			tool.getModel().addPane(newWindow);
		}

		// end runs even when no option matched or the scale choice was cancelled, so a cancelled
		// dialog still posts an edit.
		tool.setSelected(null);
		end();
	}

	/** Implementation of the chart series undoable edit. */
	@Override
	public final void end() {
		tool.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(tool, this));
		tool.getModel().applyStyle();
		tool.repaintCanvas();
		super.end();
	}

	/**
	 * Refresh the chart; the move itself is not reverted.
	 */
	@Override
	public final void undo() {
		// Undo only refreshes the chart; the moved series and scales stay where they are.
		super.undo();

		tool.getModel().applyStyle();
		tool.repaintCanvas();
	}

	/**
	 * Refresh the chart.
	 */
	@Override
	public final void redo() {
		super.redo();

		tool.getModel().applyStyle();
		tool.repaintCanvas();
	}

	/**
	 * Get the presentation name.
	 */
	@Override
	public final String getPresentationName() {
		return "Move Time Series";
	}
}
