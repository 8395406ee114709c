/*
 * Toolbar action that moves the window forward by one dataset; the icon field is initialised
 * before the constructor body runs, so configure can use it.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Loads the next document.
 */
public final class NextDocumentAction extends ChartAction {

	private ImageIcon nextIcon = ResourceLoader.loadIcon("charting.window", "next",
			"png");

	private DocumentWindow window;

	public NextDocumentAction(DocumentWindow window) {
		super(window.getChartPanel().getChart());
		this.configure("Next Document", "Next Document", nextIcon);

		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		DatasetLauncher.cycleDataset(window, 1);
	}
}
