package drarivan;

import java.awt.event.ActionEvent;

/**
 * Runs an analysis group on one transformed series of the owner window and shows it on the
 * owner's desktop.
 */
public final class UnivariateAnalysisAction extends Action {
	private DocumentWindow owner;
	private AnalysisGroup group;

	/**
	 * @param owner the window whose series is offered first
	 * @param title the action name
	 * @param group the analysis group to run
	 */
	public UnivariateAnalysisAction(DocumentWindow owner, String title, AnalysisGroup group) {
		configure(title, title, null);
		this.owner = owner;
		this.group = group;
	}

	/**
	 * Runs the given analysis pages in a group of their own.
	 */
	public UnivariateAnalysisAction(DocumentWindow owner, String title, AnalysisNode... pages) {
		this(owner, title, new AnalysisGroup(title));
		// The pages go into the group made by this(...), which carries the action's title.
		group.addPages(pages);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The transformation dialog offers the owner's series, by default its log differences.
		TransformedData data = new TransformedData(1, owner.getSeries());
		// Name and values both come from index 0, so they describe the same series.
		group.analyze(data.getDatasetName(0), data.getTransformedData(false)[0]);
		((BaseFrame) owner).getWorkspace().getDesktopHandler().addFrame(group);
	}
}
