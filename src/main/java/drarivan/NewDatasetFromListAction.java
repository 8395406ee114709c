/*
 * Asks for a file, then for a delimiter and the number of rows to skip, and opens an importer
 * window filled from that file. Only the first character of the delimiter text is used, so that
 * entry must not be empty.
 */
package drarivan;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")
public final class NewDatasetFromListAction extends AppAction{
	
	public NewDatasetFromListAction(MainFrame owner) {
		super(owner);
		configure("New Dataset from List", "New Dataset from List", null);
	}

	public final void actionPerformed(ActionEvent e) {
		try {
			java.io.File targetFile = null;

			FileChooser fileChooser = new FileChooser(null);

			targetFile = fileChooser.chooseFile(DialogType.Open);

			// A cancelled chooser or a missing file ends the action without a message.
			if (targetFile == null || !targetFile.exists())
				return;

			Parameter delimiterParam = new Parameter(DataTypes2.stringType, "CSV-Data Delimiter", ";");
			Parameter skipRowsParam = new Parameter(DataTypes2.longType, "Skip Rows", Long.valueOf(0L));

			ParameterDialog.show("CSV Parameters", delimiterParam, skipRowsParam);

			char delimiter = delimiterParam.getValue().toString().charAt(0);
			// Skip Rows is a long parameter narrowed to int.
			int skipRows = ((Number) skipRowsParam.getValue()).intValue();
			java.io.FileInputStream stream = new java.io.FileInputStream(targetFile);

			NewDatasetFrame dialog = new NewDatasetFrame();
			// The open stream is handed to the importer, which reads it through
			// PeriodAggregator.readCsv.
			dialog.loadCsv(stream, delimiter, skipRows);
			dialog.setVisible(true);
		} catch (java.io.IOException ex) {
			ex.printStackTrace();
			MessageLog.showMessage(ex.toString());
		}
	}
}
