/*
 * Holds one set of convergence settings for the life of the action and lets the user edit its
 * tolerance and iteration limit in a dialog.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class EstimationOptionsAction extends Action {

    private ImageIcon icon = ResourceLoader.loadIcon("charting.window", "options", "png");
    private ConvergenceSettings settings = new ConvergenceSettings();

    public EstimationOptionsAction() {

        super();
        configure("Estimation Options", "Estimation Options", icon);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        Parameter tolerance = new Parameter(
                DataTypes.doubleType,
                "Convergence Tolerance",
                settings.getTolerance());

        Parameter maxIter = new Parameter(
                DataTypes.longType,
                "Maximum Iterations",
                settings.getMaxIterations());

        ParameterDialog.show("Estimation Options", tolerance, maxIter);

        // The values are read back after the dialog call returns; the casts match the double and
        // long types given to the two parameters.
        settings.setTolerance((Double) tolerance.getValue());
        settings.setMaxIterations((Long) maxIter.getValue());
    }

    public final ConvergenceSettings getSettings() {

        return settings;
    }
}
