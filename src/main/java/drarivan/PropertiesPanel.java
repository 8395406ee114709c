/*
 * Swing panel that shows a key-value store as an editable two-column table under a title, with add
 * and remove buttons below. The buttons' actions hold a reference back to this panel and, when
 * fired, reach its store, table and model through the getters. show must be called before those
 * actions have any effect, because the store and table model are null until then and both actions
 * do nothing in that state.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public final class PropertiesPanel extends JPanel {
   private JTable table = new JTable();
   private JScrollPane scrollPane = new JScrollPane();
   private JPanel bottomPanel = new JPanel(new BorderLayout());
   /**
    * These are built during field initialization with this passed in, before the constructor body
    * runs; the actions only store the reference and use it later, when fired.
    */
   private Action[] actions = new Action[]{
         new AddRowAction2(this),
         new RemoveRowAction2(this)};
   /**
    * Sized from the actions array, and the button grid gets one column per button.
    */
   private JButton[] buttons = new JButton[actions.length];
   private JPanel buttonPanel = new JPanel(new GridLayout(1, buttons.length));
   private Font font = new Font("Dialog", Font.PLAIN, 11);
   private JLabel titleLabel = new JLabel();
   private KeyValueMap store;
   private PropertyTableModel tableModel;

   /** Создаёт панель редактирования свойств. */
   public PropertiesPanel() {
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.setFont(font);
      titleLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));

      // The table goes into the scroll pane's viewport so it scrolls inside the panel's centre
      // area.
      scrollPane.getViewport().add(table);
      setLayout(new BorderLayout());
      add(scrollPane, BorderLayout.CENTER);
      add(titleLabel, BorderLayout.NORTH);
      add(bottomPanel, BorderLayout.SOUTH);
      bottomPanel.add(buttonPanel, BorderLayout.WEST);

      for (int i = 0; i < buttons.length; i++) {
         // The JButton(Action) constructor takes the action's name as its text, so the text is
         // cleared afterwards and only the icon remains visible.
         buttons[i] = new JButton(actions[i]);
         buttons[i].setRolloverEnabled(true);
         buttons[i].setBorderPainted(true);
         buttons[i].setMargin(new Insets(0, 0, 0, 0));
         buttons[i].setText("");
         buttonPanel.add(buttons[i]);
      }
   }

   /**
    * Метод для отображения свойств.
    *
    * @param name  заголовок панели.
    * @param map   свойства для отображения.
    * @param editable не используется: таблица всегда редактируема.
    */
   public final void show(String name, KeyValueMap map, boolean editable) {
      store = map;
      titleLabel.setText(name);

      // A fresh model is built on each call and replaces the one the actions reach through
      // getTableModel.
      table.setModel(tableModel = new PropertyTableModel(map, true));

      // Buttons are enabled on every call, whatever the map contains.
      for (JButton button : buttons) {
         button.setEnabled(true);
      }
   }

   public final KeyValueMap getStore() {
      return this.store;
   }

   public final PropertyTableModel getTableModel() {
      return tableModel;
   }

   public final JTable getTable() {
      return table;
   }
}
