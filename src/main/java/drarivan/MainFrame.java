/*
 * Main application window. Tabbed desktops fill the center and a status panel sits at the bottom,
 * while the menu bar and the west side panel follow the active internal frame through listeners on
 * the desktop tabs.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public final class MainFrame extends JFrame {
    private ImageIcon logoIcon = ResourceLoader.loadIcon("workspace", "logo-icon", "png");
    
    /**
     * Field initializers run before the constructor body, so these desktop tabs already exist when
     * the menu bar and the side panel controller register their listeners on them.
     */
    private DesktopTabs desktop = new DesktopTabs( this);
    private MainMenuBar menuBar = new MainMenuBar( this);
    private StatusPanel statusBar;
    

    public MainFrame() {
        new SidePanelController( this);
        statusBar = new StatusPanel( this);
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        // Leaves a 30-pixel margin on every side; for example, a 1920x1080 screen gives a
        // 1860x1020 window placed at (30, 30).
        setBounds( 30, 30, dimension.width - 60, dimension.height - 60);
        setDefaultCloseOperation(
                WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add( desktop.getTabbedPane(), BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        setJMenuBar(menuBar);
        setIconImage( logoIcon.getImage());
    }
    

    public final DesktopTabs getDesktopHandler() {
        return desktop;
    }
    

    public final JDesktopPane getDesktopPane() {
        return desktop.getSelectedDesktop();
    }
}
