/*
 * Shows the active internal frame's first toolbar in a panel on the west edge of the main window,
 * and drops the panel when the frame has no toolbar. A listener on the desktop tabs drives these
 * updates. A static helper also searches directory trees recursively for file names that match a
 * pattern.
 */
package drarivan;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class SidePanelController {
    JPanel panel;
    MainFrame frame;


    public SidePanelController( MainFrame frame) {
        panel = new JPanel();
        this.frame = frame;
        panel.setLayout(new BorderLayout());
        frame.getDesktopHandler().addListener(new SidePanelListener(this));
    }


    void updateSidePanel( JInternalFrame activeFrame) {
        // The panel is emptied and detached first, so a frame without toolbars leaves the west
        // side empty.
        panel.removeAll();
        frame.remove( panel);

        if (activeFrame instanceof MenuToolProvider) {
            MenuToolProvider provider = (MenuToolProvider) activeFrame;
            ToolBarProvider[] groups;
            // Only the first toolbar is shown; a null or empty array keeps the panel off the
            // window.
            if ((groups = provider.getToolBars()) != null && groups.length != 0) {
                panel.add( groups[ 0].getToolBar(), BorderLayout.CENTER);
                frame.getContentPane().add( panel, BorderLayout.WEST);
            }
        }

        panel.doLayout();
        frame.getContentPane().doLayout();
    }
    
    public SidePanelController() {
        
    }
    

    /**
     * Walks subdirectories depth-first with an explicit stack. The case-insensitive regex must
     * match the whole file name rather than the path, so .*\.csv accepts DATA.CSV. Directories are
     * never added to the result, and an argument that is not a directory yields an empty list.
     */
    public static List findFiles( File directory, String regex) {
        List list = new ArrayList(1024);
        Stack directories = new Stack();
        Pattern pattern = Pattern.compile( regex, Pattern.CASE_INSENSITIVE);
        
        if (directory.isDirectory()) {
            directories.push( directory);
        }
        
        while (directories.size() > 0) {
            File[] nested = ( (File) directories.pop()).listFiles();
            // listFiles returns null for a directory that cannot be read; it is skipped.
            if (nested == null)
                continue;
            for (int i = 0, len = nested.length; i < len; i++) {
                File file = nested[i];
                if (file.isDirectory()) {
                    directories.push( file);
                } else {
                    if (pattern.matcher( file.getName()).matches()) {
                        list.add( file);
                    }
                }
            }
        }
        return list;
    }
}
