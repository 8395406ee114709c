package drarivan;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Modal dialog editing parameters; the edited values are left in the parameters when it closes.
 */
public final class ParameterDialog extends JDialog implements ActionListener {

    private ParameterPanel panel;
    private JButton okButton = new JButton("OK");

    /**
     * Creates a dialog for the parameters of a map, in the map's order.
     *
     * @param title the title
     * @param map the parameters
     */
    public ParameterDialog(String title, ParameterMap map) {
        this(title, toArray(map));
    }

    /**
     * Creates a dialog for the given parameters.
     *
     * @param title the title
     * @param params the parameters
     */
    public ParameterDialog(String title, Parameter... params) {
        // A throwaway hidden JFrame serves as the owner, as in SelectionDialog.
        super(new JFrame(), title, true);
        // Closing by the frame disposes without going through actionPerformed.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.getContentPane().setLayout(new BorderLayout());
        panel = new ParameterPanel(params);
        // An edit in progress is kept when the OK button takes the focus.
        panel.getTable().putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        okButton.setFont(new Font("Dialog", Font.BOLD, 12));
        okButton.addActionListener(this);
        buttonPanel.add(okButton);
        this.add(panel, BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);
        this.getRootPane().setDefaultButton(okButton);
        this.pack();
        // Width at least 450, height at most 600: a packed 300 by 800 dialog becomes 450 by 600.
        this.setSize(Math.max(getWidth(), 450), Math.min(getHeight(), 600));
        VariableTable.centerWindow(this);
    }

    /**
     * Closes the dialog, keeping an edit in progress.
     */
    public final void actionPerformed(ActionEvent evt) {
        JTable table = panel.getTable();
        if (table.isEditing()) {
            // Commits an open edit to the parameter before the dialog goes away.
            table.getCellEditor().stopCellEditing();
        }
        dispose();
    }

    /**
     * Shows a modal dialog editing the parameters and returns when it is closed.
     *
     * @param title the title
     * @param params the parameters
     */
    public static void show(String title, Parameter... params) {
        // setVisible blocks here until dispose, because the dialog is modal.
        new ParameterDialog(title, params).setVisible(true);
    }

    /**
     * Shows a modal dialog editing a list of parameters and returns when it is closed.
     *
     * @param title the title
     * @param params the parameters
     */
    public static void show(String title, List params) {
        // Every element must be a Parameter, else toArray throws ArrayStoreException.
        show(title, (Parameter[]) params.toArray(new Parameter[params.size()]));
    }

    private static Parameter[] toArray(ParameterMap map) {
        List keys = map.getKeys();
        Parameter[] params = new Parameter[keys.size()];
        for (int i = 0; i < params.length; i++) {
            // Keys come from the map, so each entry found is non-null and in put order.
            params[i] = map.getEntry((String) keys.get(i));
        }
        return params;
    }
}
