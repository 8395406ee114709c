/*
 * A single action class handles every window command on the selected desktop, and the mode chosen
 * at construction sets both its menu label and what actionPerformed does. The tiling modes call a
 * shared tiling helper with a numeric layout code. Minimize and restore change each frame's icon
 * state, and close shuts every frame. The enabled state follows whether the current desktop holds
 * any frames.
 */
package drarivan;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

public final class WindowArrangeAction extends AppAction {
    /**
     * This default is always replaced by the constructor argument.
     */
    private WindowArrangeMode mode = WindowArrangeMode.Arrange;
    
    
    /**
     * Each of the seven modes sets its own label, and exactly one branch matches a given mode.
     */
    public WindowArrangeAction(MainFrame application, WindowArrangeMode mode) {
        super(application);
        this.mode = mode;

        if (mode == WindowArrangeMode.Arrange){
            super.configure( "Arrange All", "", null);
        }
        if (mode == WindowArrangeMode.Vertical){
            super.configure("Arrange Vertical", "", null);
        }
        if (mode == WindowArrangeMode.Horizontal) {
            super.configure("Arrange Horizontal", "", null);
        }
        if (mode == WindowArrangeMode.Cascade) {
            super.configure("Cascade", "", null);
        }
        if (mode == WindowArrangeMode.Minimize){ 
            super.configure("Minimize Windows", "", null);
        }
        if (mode == WindowArrangeMode.RestoreAll) {
            super.configure("Restore Windows", "", null);
        }
        if (mode == WindowArrangeMode.Close) {
            super.configure("Close Windows", "", null);
        }
    }
    

    public final void actionPerformed(ActionEvent evt) {
        // The desktop is looked up when the action runs, so the command applies to whichever tab
        // is selected at that moment.
        JDesktopPane desktop = this.getApp().getDesktopPane();
        // tile modes: 0 horizontal, 1 vertical, 2 cascade, 3 arrange all
        if (mode == WindowArrangeMode.Arrange) {
            SimulationResult.tileFrames(desktop, 3);
        }
        if (mode == WindowArrangeMode.Vertical) {
            SimulationResult.tileFrames(desktop, 1);
        }
        if (mode == WindowArrangeMode.Horizontal) {
            SimulationResult.tileFrames(desktop, 0);
        }
        if (mode == WindowArrangeMode.Cascade) {
            SimulationResult.tileFrames(desktop, 2);
        }
        if (mode == WindowArrangeMode.Minimize) {
            JInternalFrame[] frames = desktop.getAllFrames();
            for (int i = 0; i < frames.length; i++) {
                // Frames that cannot be iconified are skipped. A vetoed change is printed and the
                // loop moves on to the next frame.
                if (frames[ i].isIconifiable()) {
                    try {
                        frames[ i].setIcon(true);
                    } catch (PropertyVetoException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        if (mode == WindowArrangeMode.RestoreAll) {
            JInternalFrame[] frames = desktop.getAllFrames();
            for (int i = 0; i < frames.length; i++) {
                // Only iconified frames are restored; all other frames keep their current state.
                if (frames[ i].isIcon()) {
                    try {
                        frames[ i].setIcon(false);
                    } catch (PropertyVetoException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        if (mode == WindowArrangeMode.Close) {
            SimulationResult.closeFrames( desktop);
        }
    }
    
    
    /**
     * The argument is ignored and the state is recomputed from the current desktop, so calling
     * with true on an empty desktop still disables the action.
     */
    public final void setEnabled( boolean flag) {
        // enabled only while the desktop holds frames
        super.setEnabled(this.getApp().getDesktopPane().getAllFrames().length > 0);
    }
}
