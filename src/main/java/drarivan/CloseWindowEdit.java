package drarivan;

import javax.swing.event.UndoableEditEvent;

/**
 * Close the selected chart window.
 * 
 */
public final class CloseWindowEdit extends ChartEdit {

	/** Closed chart window. */
	private Pane window = null;

	/** Chart panel instance to which this chart edit interacts. */
	private ChartCanvas chartPanel;

	/** Chart window index. */
	private int index;

	/**
	 * Initialize chart panel and undo/redo stack.
	 * 
	 * @param chartPanel
	 *            parent chart panel instance so that this edit can modify the layout vector.
	 * @param selectedWindow
	 *            window to close.
	 */
	public CloseWindowEdit(ChartCanvas chartPanel, Pane selectedWindow) {
		this.window = selectedWindow;
		this.chartPanel = chartPanel;

		Plot chartModel = chartPanel.getChartModel();
		// The index is taken before removal so undo can put the pane back in its former place; -1
		// if the pane was not in the list.
		index = chartModel.getPanes().indexOf(selectedWindow);
		chartModel.getPanes().remove(selectedWindow);

		// Fire change event so that model is applied and changes are reflected in the window.
		end();
	}

	/** Implementation of the chart window undoable edit. */
	@Override
	public final void end() {
		chartPanel.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(chartPanel, this));
		chartPanel.getChartModel().applyStyle();
		chartPanel.repaint();

		super.end();
	}

	/**
	 * Restore the window at its former position.
	 */
	@Override
	public final void undo() {
		super.undo();

		Plot chartModel = chartPanel.getChartModel();
		window.getAxisLayout().setFixedSize(-1.0);
		// Reinserting at the saved index keeps the window order; the weight is reset as in
		// AddWindowEdit.
		chartModel.getPanes().add(index, window);

		chartPanel.getChartModel().applyStyle();
		chartPanel.repaint();
	}

	/**
	 * Remove the window from the chart again.
	 */
	@Override
	public final void redo() {
		super.redo();

		Plot chartModel = chartPanel.getChartModel();
		chartModel.getPanes().remove(window);

		chartPanel.getChartModel().applyStyle();
		chartPanel.repaint();
	}

	/**
	 * Get the presentation name.
	 */
	@Override
	public final String getPresentationName() {
		return "Close Window";
	}
}
