package drarivan;

import javax.swing.event.UndoableEditEvent;

/**
 * Add new window to the chart.
 * 
 */
public final class AddWindowEdit extends ChartEdit {

	/** Newly created chart window. */
	private Pane window = new Pane();

	/** Chart panel instance to which this chart edit interacts. */
	private ChartCanvas chartPanel;

	/**
	 * Initialize chart panel and undo/redo stack.
	 * 
	 * @param chartPanel
	 *            parent chart panel instance so that this edit can modify the layout vector.
	 */
	public AddWindowEdit(ChartCanvas chartPanel) {
		this.chartPanel = chartPanel;

		Plot chartModel = chartPanel.getChartModel();
		// Adding the pane is done here, before end posts the edit, so listeners see the new
		// window.
		chartModel.getPanes().add(window);

		// Fire change event so that model is applied and changes are reflected in the window.
		end();
	}

	/** Implementation of the chart window undoable edit. */
	@Override
	public final void end() {
		chartPanel.getChangeNotifier().fireUndoableEdit(new UndoableEditEvent(chartPanel, this));
		chartPanel.getChartModel().applyStyle();
		chartPanel.repaint();

		// super.end runs last so the edit is marked finished only after listeners have been
		// notified.
		super.end();
	}

	/**
	 * Remove the window from the chart.
	 */
	@Override
	public final void undo() {
		super.undo();

		Plot chartModel = chartPanel.getChartModel();
		// super.undo must precede this, as it throws if the edit cannot be undone.
		chartModel.getPanes().remove(window);

		chartPanel.getChartModel().applyStyle();
		chartPanel.repaint();
	}

	/**
	 * Add the window to the chart again.
	 */
	@Override
	public final void redo() {
		super.redo();

		Plot chartModel = chartPanel.getChartModel();
		// A weight of -1.0 is set before the pane is added back to the chart.
		window.getAxisLayout().setFixedSize(-1.0);
		chartModel.getPanes().add(window);

		chartPanel.getChartModel().applyStyle();
		chartPanel.repaint();
	}

	/**
	 * Get the presentation name.
	 */
	@Override
	public final String getPresentationName() {
		return "Add New Window";
	}
}
