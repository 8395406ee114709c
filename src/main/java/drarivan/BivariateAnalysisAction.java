package drarivan;

import java.awt.event.ActionEvent;

/**
 * Runs an analysis frame on two transformed series, kept to their common keys, and shows it on
 * the owner's desktop.
 */
public final class BivariateAnalysisAction extends Action {
	private DocumentWindow owner;
	private AnalysisFrame frame;

	/**
	 * @param owner the window whose series is offered first
	 * @param title the action name
	 * @param frame the analysis frame to run
	 */
	public BivariateAnalysisAction(DocumentWindow owner, String title, AnalysisFrame frame) {
		configure(title, title, null);
		this.owner = owner;
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		TransformedData data = new TransformedData(2, owner.getSeries());
		// Datasets 0 and 1 are matched on their common keys, so xy[0][i] pairs with xy[1][i].
		double[][] xy = data.getTransformedData(true, 0, 1);
		// The owner must also be a BaseFrame with a workspace set.
		frame.updateData(data.getDatasetName(0), data.getDatasetName(1), xy[0], xy[1]);
		((BaseFrame) owner).getWorkspace().getDesktopHandler().addFrame(frame);
	}
}
