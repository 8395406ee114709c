/*
 * Saves the HTML currently shown in a report panel to a file the user picks, with the chooser
 * limited to the html extension.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;

/**
 * Exports HTML to a file.
 */
public final class ExportHtmlAction extends Action
{
	private ImageIcon icon = ResourceLoader.loadIcon("charting.window", "export", "png");
	private HtmlReportPanel reportPanel = null;
	
	/**
	 * Creates a new export HTML action.
	 * 
	 * @param reportPanel The panel where the HTML is displayed.
	 */
	public ExportHtmlAction(HtmlReportPanel reportPanel){
		configure("Export to HTML", "Export to HTML", icon);
		this.reportPanel = reportPanel;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent e){
		try{
			FileChooser fileChooser = new FileChooser(new String[]{"html"});
			File file = fileChooser.chooseFileWithPreview(DialogType.Save, true);
			// A null file ends the action without writing anything.
			if(file == null)
				return;
			
			// The text comes from the editor pane, so it is whatever finishReport last displayed,
			// not a report still being built.
			String html = reportPanel.getEditorPane().getText();
			
			FileOutputStream out = new FileOutputStream(file);
			// getBytes encodes with the platform default charset.
			out.write(html.getBytes());
			out.close();
		}catch(Exception exc){
			// Any failure, including one in the chooser, is printed and its message shown to the
			// user instead of propagating.
			exc.printStackTrace();
			MessageLog.showMessage(exc.getMessage());
		}
	}

}
