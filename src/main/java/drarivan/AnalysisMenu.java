/*
 * Builds the toolbar action labelled Analysis, which on each click fills a popup context menu with
 * five analysis actions bound to the owning window and shows it at the clicked button. The menu
 * and its MenuItemRunner listener are created once in the constructor, and the listener runs the
 * entry the user picks.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public final class AnalysisMenu extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("charting.window", "distribution", "png");
	private DocumentWindow owner;
	private ContextMenu menu;
	
	
	public AnalysisMenu(DocumentWindow owner) {
		super.configure("Analysis", "Analysis", icon);

		this.owner = owner;
		this.menu = new ContextMenu();
		this.menu.addListener(new MenuItemRunner(this));
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {

		// The entries are rebuilt on every click, so each analysis starts from new objects.
		Action[] items = {
				new UnivariateAnalysisAction(this.owner, "Univariate Analysis", new StatisticsGroup()),
				new BivariateAnalysisAction(this.owner, "Bivariate Analysis", new StatisticsWindow()),
				new UnivariateAnalysisAction(this.owner, "EWMA", new EwmaAnalysis()),
				new UnivariateAnalysisAction(this.owner, "Fractional Difference", new FractionalDifferenceAnalysis()),
				new UnivariateAnalysisAction(this.owner, "Univariate GARCH", new UnivariateGarchGroup())
		};
				
		// The cast requires the event to come from a JButton; any other source throws
		// ClassCastException.
		JButton source = (JButton)event.getSource();
		this.menu.setItems(items);
		this.menu.showAt(source, source.getWidth(), source.getHeight());
	}
}
