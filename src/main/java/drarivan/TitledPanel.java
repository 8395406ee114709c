package drarivan;

/**
 * A page that can appear as a tab; pages without a chart return null from getDetail.
 */
public interface TitledPanel {

    /**
     * Returns the result title used on the page's tab component.
     *
     * @return the result title
     */
    public String getTitle();

    /**
     * Returns the interactive chart used for the detail view for this result,
     * otherwise <code>null</code>.
     *
     * @return the detail chart or <code>null</code>
     */
    public ChartPanel getDetail();
}
