/*
 * Undecorated startup window that shows the logo centered over a small Loading caption, on a black
 * background with a white border.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public final class SplashWindow extends JWindow {
    /**
     * Static, so the logo is loaded once when the class initializes and is shared by every
     * instance.
     */
    private static ImageIcon logoIcon = ResourceLoader.loadIcon("workspace", "logo", "jpg");
    
    private JPanel panel = new JPanel( new BorderLayout());
    private JLabel loadingLabel = new JLabel( "Loading ...");


    public SplashWindow() {
        getContentPane().add(panel);
        panel.add(
            new JLabel( SplashWindow.logoIcon, SwingConstants.CENTER), BorderLayout.CENTER
        );
        panel.setBorder(BorderFactory.createLineBorder(Color.WHITE));
        panel.setBackground(Color.BLACK);
        panel.add(loadingLabel, BorderLayout.SOUTH);
        loadingLabel.setFont(new Font( "SansSerif", Font.PLAIN, 10));
        loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loadingLabel.setForeground(Color.WHITE);
        // pack sets the final size from the content before centering, so the window is centered at
        // that size.
        pack();
        VariableTable.centerWindow(this);
    }
    

}
