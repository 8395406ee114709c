/*
 * Toolbar action that inserts a placeholder key and value into the panel's current store, then
 * reloads the panel's table model so the new row appears.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Кнопка добавления строки в таблицу свойств.
 */
public final class AddRowAction2 extends Action {
   private static ImageIcon icon = ResourceLoader.loadIcon("table", "addrow", "png");
   private PropertiesPanel panel;

   public AddRowAction2(PropertiesPanel panel) {
      super.configure("Add", "", icon);
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      KeyValueMap store = panel.getStore();
      // The store stays null until the panel's show has been called, so the button does nothing
      // before then.
      if (store == null) {
         return;
      }
      store.put("New Key", "New Value");
      panel.getTableModel().reload();
   }
}
