/*
 * Turns each checked row of the importer table into a new, empty dataset and saves it to the
 * store. The ID, short-description and label column names typed in the form are trimmed and
 * upper-cased before lookup, matching the upper-cased headers the importer builds. The window
 * closes once every row has been handled.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
final class ConfirmDatasetAction extends Action {
	private NewDatasetFrame owner;

	public ConfirmDatasetAction(NewDatasetFrame owner) {
		this.owner = owner;
		configure("OK", "OK", null);
	}

	@SuppressWarnings("unchecked")
	public final void actionPerformed(ActionEvent e) {
		JTable table = owner.table;
		DefaultTableModel model = (DefaultTableModel) table.getModel();

		// findColumn returns -1 when no header matches, and the checks below stop before any row
		// is saved.
		int idColumn = model.findColumn(owner.idField.getValue().toString().trim().toUpperCase());
		int shortDescriptionColumn = model.findColumn(owner.shortDescField.getValue().toString().trim().toUpperCase());
		int labelColumn = model.findColumn(owner.labelField.getValue().toString().trim().toUpperCase());

		if (idColumn == -1) {
			MessageLog.showMessage("Column '" + owner.idField.getValue() + "' is not found.");
			return;
		}

		if (shortDescriptionColumn == -1) {
			MessageLog.showMessage("Column '" + owner.shortDescField.getValue() + "' is not found.");
			return;
		}

		if (labelColumn == -1) {
			MessageLog.showMessage("Column '" + owner.labelField.getValue() + "' is not found.");
			return;
		}

		for (int rowIndex = 0; rowIndex < model.getRowCount(); rowIndex++) {
			try {
				// Column 0 holds the Boolean selection checkbox, and unchecked rows are skipped.
				boolean isChecked = (Boolean) model.getValueAt(rowIndex, 0);
				if (!isChecked)
					continue;

				Object id = model.getValueAt(rowIndex, idColumn);
				Object shortDescription = model.getValueAt(rowIndex, shortDescriptionColumn);
				Object label = model.getValueAt(rowIndex, labelColumn);

				// A missing ID ends the whole run: rows already saved stay saved and the window
				// stays open. The reported row number is 1-based.
				if (id == null || id.toString().isEmpty()) {
					MessageLog.showMessage("ID is not found at row index " + (rowIndex + 1) + ".");
					return;
				}

				// An empty short description or label falls back to the ID.
				if (shortDescription == null || shortDescription.toString().isEmpty()) {
					shortDescription = id;
				}

				if (label == null || label.toString().isEmpty()) {
					label = id;
				}

				DatasetKey info = new DatasetKey(id.toString(), owner.groupField.getValue().toString());
				info.setShortDescription(shortDescription.toString());
				KeyValueMap metadata = info.getMetadata();

				// Every column after the checkbox, including the ID, description and label
				// columns, is copied into the metadata under its header name. Null cells become
				// empty strings.
				for (int colIndex = 1; colIndex < model.getColumnCount(); colIndex++) {
					Object metaValue = model.getValueAt(rowIndex, colIndex);
					String metaValueString = (metaValue == null) ? "" : metaValue.toString();
					metadata.put(model.getColumnName(colIndex), metaValueString);
				}

				DatasetStore store = DatasetManager.getDatasetStore();
				DatasetXmlFormat xmlFormat = (DatasetXmlFormat) store.getSerializer();
				// The dataset class is looked up by the type name chosen in the form and created
				// through its no-argument constructor.
				Dataset dataset = (Dataset) xmlFormat.getDatasetClass(owner.typeField.getValue().toString()).newInstance();
				dataset.setIdentity(info);
				dataset.setName(label.toString());
				store.save(dataset);
			} catch (Exception ex) {
				// A failure on one row is reported, and the loop moves on to the next row.
				ex.printStackTrace();
				MessageLog.showMessage(ex.toString());
			}
		}

		// Reached only when no checked row lacked an ID.
		owner.dispose();
	}
}
