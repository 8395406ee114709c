/*
 * Creates one empty dataset from a form, saves it and opens it in the editor. The form offers the
 * registered type names, with the first as the default, plus ID, group, short description and
 * label. The chosen type name selects the class through the store's serializer.
 */
package drarivan;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")

public final class NewDatasetAction extends AppAction{
	
	public NewDatasetAction(MainFrame owner) {
		super(owner);
		configure("New Dataset", "New Dataset", null);
	}

	public final void actionPerformed(ActionEvent e) {
		try {

			Parameter datasetTypeParam = new Parameter(DataTypes2.stringType, "Dataset Type", "");
			final Parameter idParam = new Parameter(DataTypes2.stringType, "ID", "New ID");
			final Parameter groupParam = new Parameter(DataTypes2.stringType, "Group", "New Group");
			final Parameter shortDescParam = new Parameter(DataTypes2.stringType, "Short Description", "");
			final Parameter labelParam = new Parameter(DataTypes2.stringType, "Label", "Unnamed");
			
			String[] datasetTypes = DatasetManager.getDatasetTypeNames();
			// At least one type name is needed here. DatasetManager currently lists five.
			datasetTypeParam.setValue(datasetTypes[0]);
			datasetTypeParam.setChoices(datasetTypes);

			ParameterDialog.show("Create New Dataset", datasetTypeParam, idParam, groupParam, shortDescParam, labelParam);

			// The placeholder ID and group are replaced with the form values just below.
			DatasetKey info = new DatasetKey("ID", "GROUP");
			info.setId(idParam.getValue().toString());
			info.setGroup(groupParam.getValue().toString());
			info.setShortDescription(shortDescParam.getValue().toString());

			DatasetStore store = DatasetManager.getDatasetStore();
			DatasetXmlFormat xmlFormat = (DatasetXmlFormat) store.getSerializer();
			Dataset dataset = (Dataset) xmlFormat.getDatasetClass(datasetTypeParam.getValue().toString()).newInstance();
			dataset.setIdentity(info);
			dataset.setName(labelParam.getValue().toString());
			// The dataset must be saved before the editor opens, because loadDataset reads it back
			// from the store and closes the editor if it is not there.
			store.save(dataset);

			DatasetEditorFrame editor = new DatasetEditorFrame();
			editor.loadDataset(info);
			editor.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageLog.showMessage(ex.toString());
		}
	}
}
