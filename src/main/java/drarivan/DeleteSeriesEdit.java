package drarivan;

import javax.swing.event.UndoableEditEvent;

/**
 * Delete chart object.
 * 
 */
public final class DeleteSeriesEdit extends ChartEdit {

	/** Series to be deleted. */
	private RenderLayer series = null;

	/** Chart tool instance to refresh and paint the chart. */
	private CursorTool tool = null;

	/** DataModel instance to which the series holds reference to. */
	private DataModel scale;

	/** Delete the selected series from the chart with undo/redo support. */
	public DeleteSeriesEdit(CursorTool tool) {
		this.tool = tool;

		ChartHit sel = tool.getSelected();
		// The question is asked only when the selection is a series.
		boolean yes = sel instanceof SeriesHit && SelectionDialog.confirm(new StringBuilder().append("Delete ").append(sel).append(" from the chart?").toString());
		boolean isSeries = sel instanceof SeriesHit;

		if (sel != null && isSeries && yes) {
			SeriesHit si = (SeriesHit)sel;
			RenderLayer series = si.getLayer();
			DataModel scale = si.getArea();
			scale.getLayers().remove(series);

			tool.setSelected(null);
			this.series = series;
			this.scale = scale;
			this.tool = tool;
			// When the user declines, end is not called and the edit is never posted.
			end();
		}
	}

	/** Implementation of the delete price series operation. */
	@Override
	public final void end() {
		tool.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(tool, this));
		tool.getModel().applyStyle();
		tool.repaintCanvas();
		super.end();
	}

	/**
	 * Restore the series to the chart.
	 */
	@Override
	public final void undo() {
		super.undo();

		// The series is appended to the scale rather than restored at its earlier position.
		scale.addLayer(series);
		tool.getModel().applyStyle();
		tool.repaintCanvas();
	}

	/**
	 * Remove the series from the chart again.
	 */
	@Override
	public final void redo() {
		super.redo();

		scale.getLayers().remove(series);
		tool.getModel().applyStyle();
		tool.repaintCanvas();
	}

	/**
	 * Presentation name for undo/redo operation.
	 */
	@Override
	public final String getPresentationName() {
		return "Delete Time Series";
	}
}
