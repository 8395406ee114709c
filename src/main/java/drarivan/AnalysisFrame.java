package drarivan;

import java.util.ArrayList;

/**
 * A frame containing different views of the data through individual tabs.
 *
 * @see DataListener
 */
public class AnalysisFrame extends TabbedWindow {

    /**
     * Creates a new tabbed analysis frame with the specified title.
     *
     * @param title the frame title
     */
    public AnalysisFrame(String title) {

        setTitle(title);
    }

    /**
     * Updates the frame data.
     *
     * @param name1 the first varable name
     * @param name2 the second variable name
     * @param y the first data points
     * @param x the second data points
     */
    public void updateData(String name1, String name2, double[] y, double[] x) {

        // Every panel added to this frame must implement DataListener, otherwise this cast-driven
        // loop fails at runtime.
        for (DataListener listener: (ArrayList<DataListener>) getPanels())
            listener.updateData(name1, name2, y, x);
    }
}
