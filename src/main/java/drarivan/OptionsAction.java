/*
 * Dataset-editor action that shows a dialog with the dataset's ID, group, short description and
 * label, prefilled from its key and name. The values are then written back.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class OptionsAction extends Action {

	private static ImageIcon icon = ResourceLoader.loadIcon("table", "options", "png");
	private DatasetEditorFrame editor;

	
	public OptionsAction(DatasetEditorFrame editor) {
		this.editor = editor;
		configure("Options", "", icon);
	}
	
	
	public final void actionPerformed(ActionEvent e) {
		DatasetTableModel model = editor.getModel();
		Series series = model.getDataset();
		DatasetKey key = series.getIdentity();
		
		Parameter id = new Parameter(DataTypes2.stringType, "ID", key.getId());
		Parameter group = new Parameter(DataTypes2.stringType, "Group", key.getGroup());
		Parameter shortDescription = new Parameter(DataTypes2.stringType, "Short Description", key.getShortDescription());
		Parameter name = new Parameter(DataTypes2.stringType, "Label", series.getName());
		// After the dialog returns, all four values are written back without any check for
		// changes. The label goes to the series name and the other three go to the key.
		ParameterDialog.show("Dataset Options", id, group, shortDescription, name);
		series.setName(name.getValue().toString());
		key.setId(id.getValue().toString());
		key.setGroup(group.getValue().toString());
		key.setShortDescription(shortDescription.getValue().toString());	
	}

	
}
