/*
 * Lets the user change the drawing style of the selected series and records the change as an
 * undoable edit. The constructor reads the cursor tool's selection, offers a list of styles and
 * sets the chosen one. It then calls end, which posts the edit through the tool's change notifier
 * and repaints. undo and redo put back the old or new style captured at construction. A cancelled
 * dialog or a selection that is not a series returns before end, so no edit is posted.
 */
package drarivan;

import javax.swing.event.UndoableEditEvent;

/**
 * Style to price series.
 * 
 */
public final class PriceStyleEdit extends ChartEdit {

	private CursorTool tool = null;
	private SeriesRenderer series = null;
	private ChartElement2 oldStyle = null;
	private ChartElement2 newStyle = null;

	/**
	 * Price Style operation.
	 */
	public PriceStyleEdit(CursorTool tool) {
		ChartHit sel = tool.getSelected();
		this.tool = tool;

		SeriesHit si = sel instanceof SeriesHit ? (SeriesHit)sel : null;
		SeriesRenderer series = null;

		if (si != null) {
			series = si.getElement();

			if (series.getSeries() instanceof OhlcData) {
				// Series holding OHLC data also get candlestick and OHLC bar renderers among the
				// choices.
				ChartElement2 style = (ChartElement2)SelectionDialog.select("Please select the style", new ChartElement2[] { new LineStyle(), new CandlestickRenderer(), new OhlcRenderer(),
						new AreaStyle(), new StepStyle(), new DotStyle() });
				// A null choice means the dialog was cancelled.
				if (style == null)
					return;

				this.series = series;
				// Read before setStyle so undo can restore the prior style.
				this.oldStyle = series.getStyle();
				this.newStyle = style;
				series.setStyle(style);
				end();
			}

			else {
				ChartElement2 style = (ChartElement2)SelectionDialog.select("Please select the style", new ChartElement2[] { new LineStyle(), new AreaStyle(), new StepStyle(),
						new DotStyle() });
				if (style == null)
					return;

				this.series = series;
				this.oldStyle = series.getStyle();
				this.newStyle = style;
				series.setStyle(style);
				end();
			}
		}
	}

	/** Implementation of the price style undoable edit. */
	@Override
	public final void end() {
		tool.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(tool, this));
		tool.getModel().applyStyle();
		tool.repaintCanvas();
		super.end();
	}

	/**
	 * Restore the previous style.
	 */
	@Override
	public final void undo() {
		super.undo();

		series.setStyle(oldStyle);
		tool.getModel().applyStyle();
		tool.repaintCanvas();
	}

	/**
	 * Apply the new style again.
	 */
	@Override
	public final void redo() {
		super.redo();

		series.setStyle(newStyle);
		tool.getModel().applyStyle();
		tool.repaintCanvas();
	}

	/**
	 * Get the presentation name.
	 */
	@Override
	public final String getPresentationName() {
		return "Price Style";
	}
}
