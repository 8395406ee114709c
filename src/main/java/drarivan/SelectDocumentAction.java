/*
 * Action that fills a search popup with the documents sharing the current series' group and shows
 * it at the pressed control; DocumentSelectionCallback receives the pick and loads it into the
 * same window.
 */
package drarivan;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Launches a document selection control.
 */
public final class SelectDocumentAction extends ChartAction {

	private ImageIcon documentIcon = ResourceLoader.loadIcon("charting.window",
			"security", "png");

	private TreeSearchPanel documentPanel = new TreeSearchPanel(
			"Documents:");

	/**
	 * Package-visible so the callback can reach the window to load into.
	 */
	DocumentWindow window;

	public SelectDocumentAction(DocumentWindow window) {
		super(window.getChartPanel().getChart());
		this.configure("Select Document", "Select Document", documentIcon);

		this.window = window;

		documentPanel.addListener(new DocumentSelectionCallback(this));
		documentPanel.setPopupSize(new Dimension(300, 350));
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		try {
			// Cleared first so entries from an earlier popup do not pile up.
			this.documentPanel.clear();

			// Only documents of the group of the currently shown series are offered.
			String selectedType = window.getSeries().getIdentity().getGroup();
			DatasetKey[] docInfos = DatasetManager
					.getDocumentInfos(selectedType);

			this.documentPanel.addGroup(selectedType, docInfos);

			this.documentPanel.setPopupSize(new Dimension(400, 450));
			// The event source is cast to JComponent to anchor the popup; any other source throws,
			// and the exception is caught and logged.
			this.documentPanel.showPopup(((JComponent) arg0.getSource()), 0, 0);
		} catch (Exception ex) {
			MessageLog.showMessage(ex.toString());
			ex.printStackTrace();
		}
	}
}
