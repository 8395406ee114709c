/*
 * Toolbar action that writes the panel's matrix to a chosen file in the semicolon-separated layout
 * that OpenMatrixAction reads. The corner label and the column names form the header, and each
 * line holds a row name followed by its values.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javax.swing.ImageIcon;

public final class SaveMatrixAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "save", "png");
	private MatrixPanel matrixPanel;
	
	
	public SaveMatrixAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Save Matrix", "Save Matrix", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		try {
		MatrixTableModel model = matrixPanel.getModel();
		FileChooser chooser = new FileChooser(new String[] {"csv"});
		File file = chooser.chooseFile(DialogType.Save);
		if (file == null)
			return;
		FileOutputStream stream = new FileOutputStream(file);
		// The writer flushes on each println.
		PrintWriter writer = new PrintWriter(stream, true);
		
		StringBuffer firstLine = new StringBuffer();
		for (int col=0; col<model.getColumnCount(); col++) {
			firstLine.append(model.getColumnName(col));
			// No separator is written after the last column. For a corner "-" with columns a and
			// b, the header is "-;a;b".
			firstLine.append((col == model.getColumnCount()-1) ? "" : ";");
		}
		
		writer.println(firstLine.toString());
		
		for (int row=0; row<model.getRowCount(); row++) {
			StringBuffer line = new StringBuffer();
			for (int col=0; col<model.getColumnCount(); col++) {
				// Column 0 yields the row name. The other columns yield Doubles written with
				// toString, e.g. "1.0", which Double.parseDouble reads back at full precision,
				// unlike the display format.
				line.append(model.getValueAt(row, col));
				line.append((col == model.getColumnCount()-1) ? "" : ";");
			}
			writer.println(line.toString());
		}
		writer.close();
		} catch(Exception ex) {
			MessageLog.showMessage(ex.toString());
			ex.printStackTrace();
		}
	}
	
	
}
