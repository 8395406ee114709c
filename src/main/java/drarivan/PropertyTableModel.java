package drarivan;

import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Two-column Key/Value view of a KeyValueMap whose row order is a snapshot of the map's keys.
 */
public final class PropertyTableModel extends AbstractTableModel {
    private KeyValueMap store;
    private boolean editable;
    /**
     * Rows index into this snapshot, so it must be rebuilt by reload after any change to the
     * store's key set.
     */
    private String[] keys = new String[0]; // ключи в порядке строк таблицы

    public PropertyTableModel(KeyValueMap store, boolean edit) {
        super();
        this.editable = edit;
        this.store = store;
        this.reload();
    }

    public final void reload() {
        // Takes a fresh snapshot of the keys; with an empty map the table has zero rows.
        List<String> keyList = Collections.list(store.getKeys()); // указатель на все ключи
        keys = keyList.toArray(new String[keyList.size()]); // инициализация всех ключей
        fireTableDataChanged();
    }

    /**
     * Все ячейки редактируемы, если редактируема модель.
     */
    @Override
    public final boolean isCellEditable(int row, int col) {
        return editable;
    }

    /**
     * Количество строк в таблице.
     */
    @Override
    public final int getRowCount() {
        return keys.length;
    }

    /**
     * Количество столбцов в таблице.
     */
    @Override
    public final int getColumnCount() {
        return 2;
    }

    /**
     * Заголовки таблицы.
     */
    @Override
    public final String getColumnName(int column) {
        return (column == 0) ? "Key" : "Value";
    }

    /**
     * Тип объектов таблицы.
     */
    @Override
    public final Class getColumnClass(int columnIndex) {
        return String.class;
    }

    /**
     * Any column other than 0 and 1 yields null.
     */
    @Override
    public final Object getValueAt(int row, int col) {
        if (col == 0) {
            return keys[row]; // если 1 столбик - он же ключевой, то выводим значения по индексам [row]
        } else if (col == 1) {
            return store.get(keys[row]);//объекты 2 столбика
        }
        return null;
    }

    /**
     * Меняет значения таблицы
     *
     * @param value the value to set
     * @param row   row
     * @param col   col
     */
    @Override
    public final void setValueAt(Object value, int row, int col) {
        // Renaming removes the old key and puts the value under the new one, so renaming onto an
        // existing key overwrites that entry and the table loses a row.
        if (col == 0) {             // переименование ключа
            String key = keys[row];
            String val = store.get(key);
            store.remove(key);
            store.put(value.toString(), val);
            this.reload();
        } else {
            // The key set is unchanged here, so the snapshot stays valid without reload.
            store.put(keys[row], value.toString()); // записываем новое значение в store.
            this.fireTableCellUpdated(row, col);
        }
    }
}
