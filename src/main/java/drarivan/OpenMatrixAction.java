/*
 * Toolbar action that loads a semicolon-separated file into the panel's matrix model. The first
 * row gives the column names after a corner cell, the first column gives the row names, and the
 * remaining cells are parsed as doubles. Any error is shown as a message and leaves the model
 * unchanged.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.ImageIcon;

public final class OpenMatrixAction extends Action {

	private ImageIcon icon = ResourceLoader.loadIcon("table", "open", "png");
	private MatrixPanel matrixPanel;
	
	
	public OpenMatrixAction(MatrixPanel matrixPanel) {
		this.matrixPanel = matrixPanel;
		configure("Open Matrix", "Open Matrix", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		try {
		MatrixTableModel model = matrixPanel.getModel();
		FileChooser chooser = new FileChooser(new String[] { "csv", "txt" });
		File file = chooser.chooseFile(DialogType.Open);
		if (file == null)
			return;
		FileInputStream stream = new FileInputStream(file); 
		String[][] csv = PeriodAggregator.readCsvTable(stream, ';', 0, 0);
		int rows = csv.length;
		int cols = csv[0].length;
		
		if(rows <= 0)
			throw new IOException("Invalid matrix dimension");
		// At least the row-name column and one value column are required.
		if(cols < 2)
			throw new IOException("Invalid matrix dimension");
		
		// Comparing each row with the previous one ensures that every row has the same length.
		for(int i=0; i<rows; i++) {
			if (i != 0)
				if (csv[i].length != csv[i-1].length)
					throw new IOException("Matrix file structure is invalid.");
		}
		
		// Example: a 3×4 file yields 2 row names, 3 column names and a 2×3 data array, and cell
		// [0][0] is skipped.
		String[] rowNames = new String[rows-1];
		String[] columnNames = new String[cols-1];
		double[][] data = new double[rows-1][cols-1];
		
		for(int row=0; row<rows; row++) {
			for(int col=0; col<cols; col++) {
				if ((row==0) && (col>0))
					columnNames[col-1] = csv[row][col];
				if ((row>0) && (col==0))
					rowNames[row-1] = csv[row][col];
				if ((row>0) && (col>0))
					data[row-1][col-1] = Double.parseDouble(csv[row][col]);
			}
		}
		
		// With validation on, the validator may reject the data; in that case the model is left as
		// it was, with no message.
		model.setData(true, columnNames, rowNames, data);
		} catch(Exception ex) {
			MessageLog.showMessage(ex.toString());
			ex.printStackTrace();
		}
	}
	
}
