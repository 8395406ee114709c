/*
 * Toolbar action that deletes the selected row's key from the panel's store, then reloads the
 * table model so the row disappears.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Удаление строки из таблицы свойств.
 */
public final class RemoveRowAction2 extends Action {
    private static ImageIcon icon = ResourceLoader.loadIcon("table", "delrow", "png");
    private PropertiesPanel panel;

    public RemoveRowAction2(PropertiesPanel panel) {
        super.configure("Remove", "Remove", icon);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        final int selectedRow = panel.getTable().getSelectedRow();
        if (selectedRow != -1) {
            final PropertyTableModel tableModel = panel.getTableModel();
            // Column 0 of the model returns the row's key, which is read before removal; reload
            // then rebuilds the key list so row indexes match the store again.
            final String key = tableModel.getValueAt(selectedRow, 0).toString();
            panel.getStore().remove(key);

            tableModel.reload();
        } // если строка выбрана
    }
}
