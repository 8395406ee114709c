package drarivan;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;

/**
 * User action that exports a chosen data source to a CSV file.
 */
public final class ExportCsvAction extends ChartAction {
	public ExportCsvAction(ChartCanvas panel) {
		super(panel);

		configure("Export To CSV", "Export To CSV", null);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		final Plot chart;

		// Without a chart there is nothing to export.
		if ((chart = super.getModel()) == null) {
			return;
		}

		final Series2[] series;

		if ((series = ThemeFileHandler.getXYSeries(chart)).length == 0) {
			return;
		}

		Series2 selected;

		// A single source is used directly, without asking the user.
		if (series.length == 1) {
			selected = series[0];
		} else {
			selected = (Series2) SelectionDialog.select("Choose Data Source", series);
		}

		// Only Dataset sources can be written as CSV; other kinds get a message instead, and a
		// cancelled choice (null) ends the action.
		if (selected instanceof Dataset) {
			try {
				FileChooser fc = new FileChooser(new String[0]);
				final File file;

				// A null file ends the action without writing anything.
				if ((file = fc.chooseFile(DialogType.Save)) == null) {
					return;
				}

				final FileOutputStream stream = new FileOutputStream(file);
				final CsvExporter exporter = new CsvExporter();

				exporter.export((Dataset) selected, stream);
			} catch (Exception ex) {
				MessageLog.showMessage(ex.toString());
				ex.printStackTrace();
			}
		} else if (selected != null) {
			MessageLog.showMessage("Unable to export data: " + selected.getName());
		}
	}
}
