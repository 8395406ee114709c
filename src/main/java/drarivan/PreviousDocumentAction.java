/*
 * Toolbar action that moves the window back by one dataset, mirroring the next-document action but
 * passing an offset of -1 to the dataset launcher.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Loads the previous document.
 */
public final class PreviousDocumentAction extends ChartAction {

	private ImageIcon previousIcon = ResourceLoader.loadIcon("charting.window",
			"previous", "png");
	private DocumentWindow window;
	
	public PreviousDocumentAction(DocumentWindow window) {
		// The superclass is bound to the chart shown in the window's chart panel.
		super(window.getChartPanel().getChart());
		this.configure("Previous Document", "Previous Document", previousIcon);
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		DatasetLauncher.cycleDataset(window, -1);
	}
}
