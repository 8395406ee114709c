/*
 * Bottom status bar with the shared status text field in the middle and icon-only action buttons
 * at the sides. A memory monitor thread, started in the constructor, writes into the field.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class StatusPanel extends JPanel {
    JTextField statusField = MessageLog.getStatusField();
    private JPanel leftPanel = new JPanel( new GridLayout());
    private JPanel rightPanel = new JPanel( new GridLayout());

    
    public StatusPanel( MainFrame app) {
        this.setLayout(new BorderLayout());
        this.add(
                statusField,
                BorderLayout.CENTER);
        this.add( leftPanel, BorderLayout.WEST);
        this.add( rightPanel, BorderLayout.EAST);
        this.setBorder(BorderFactory.createEtchedBorder());
        statusField.setFont( new Font("Dialog", Font.PLAIN, 10));
        statusField.setEditable(false);
        
        AppAction[] actions = new AppAction[]
            {
                    new NewDesktopAction( app),
                    new SelectSecurityAction( app),
                    new DataDownloaderAction( app),
                    new MessageConsoleAction( app),
                    new FullScreenAction( app)
            };
        
        JButton buttons[] = VariableTable.createButtons( actions, false, true);
        
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setMargin( new Insets( 1, 1, 1, 1));
            // Clearing the text leaves only each button's icon.
            buttons[i].setText( null);
            leftPanel.add( buttons[i]);
            // Adding a Swing component to a second container removes it from the first, so the
            // fifth button, for full screen, ends up alone in the right panel.
            if (i == 4) {
                rightPanel.add( buttons[i]);
            }
        }
        
        (new MemoryMonitor(this)).start();
    }
}
