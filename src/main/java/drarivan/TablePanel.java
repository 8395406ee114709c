/*
 * An options panel whose centre area holds a matrix table with a lowered bevel border.
 */
package drarivan;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;

public class TablePanel extends OptionsPanel {

    private MatrixPanel table;

    public TablePanel(String title, int tables, boolean cols, boolean rows) {
        super(title, tables);

        table = new MatrixPanel(false, rows);
        table.setBorder(BorderFactory.createLoweredBevelBorder());

        add(table, BorderLayout.CENTER);
    }

    /**
     * Returning null makes the tab listener clear the toolbar chart when this page is selected.
     */
    public final ChartPanel getDetail() {

        return null;
    }

    public final MatrixPanel getTable() {

        return table;
    }
}
