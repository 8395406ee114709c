package drarivan;

import java.awt.BorderLayout;

/**
 * Maintains a list of parameters that will be used for a perform a calculation.
 * The result panels can have up to two parameter tables, each will be placed
 * side-by-side on the user interface, with increasing X position.
 */
public class ResultPanel extends OptionsPanel {

    //the model output
    private ChartPanel chartPanel = new ChartPanel();
    private HtmlReportPanel table = new HtmlReportPanel();

    /**
     * Creats a result panel with the specified result title.
     *
     * @param title the result title
     * @param tables the number of parameter tables.
     */
    public ResultPanel(String title, int tables) {
        super(title, tables);

        //initialize the result panel
        add(chartPanel, BorderLayout.CENTER);
        // Toolbar buttons are added before the custom ones so the custom ones follow them on the
        // left.
        chartPanel.addToolbarButtons();
        ChartCanvas canvas = chartPanel.getChart();
        chartPanel.addButton(ButtonSide.Left, new ViewDataAction(canvas));
        chartPanel.addButton(ButtonSide.Left, new ViewTextOutputAction(table));
        chartPanel.addButton(ButtonSide.Left, new ExportAction(canvas));
        // Starts with an empty chart so the panel shows something before data arrives.
        chartPanel.setChartModel(new MathChart());
    }

    /**
     * Returns the analysis output for this panel.
     *
     * @return the chart output
     */
    public final ChartPanel getDetail() {
        return chartPanel;
    }

    /**
     * Returns the text table used to render the results table of this result.
     *
     * @return the text output
     */
    public final HtmlReportPanel getTable() {
        return table;
    }

    /**
     * Adds an action specific to this analysis result.
     *
     * @param a the action added to the analysis
     */
    public final void addAction(Action a) {
        // Extra actions join the left toolbar after the data, text and export buttons.
        chartPanel.addButton(ButtonSide.Left, a);
    }
}
