package drarivan;

/**
 * Provides support for redrawing component on which the tool is
 * installed.
 */
public interface Refreshable2 {

    /**
     * Redraws the component that the tool is installed on.
     */
    public void refresh();
}
