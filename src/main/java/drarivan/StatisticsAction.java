/*
 * Builds a window with three pages for the selected datasets: descriptive statistics, a
 * correlation matrix and a covariance matrix. All three pages use the same TransformedData matrix,
 * with one row per dataset. Each non-empty row gets a count, mean, standard deviation, quartiles,
 * min, max, skewness and kurtosis. Any failure is shown as a message, and the window is then not
 * added.
 */
package drarivan;

import java.awt.event.ActionEvent;

/**
* Generate Descriptive Statistics.
*/
public final class StatisticsAction extends Action
{
	private MainFrame parent;
	
	/**
	* Class Constructor.
	* @param parent Workspace
	* @param name Action name
	*/
	public StatisticsAction(MainFrame parent, String name)
	{
		super();
		configure(name, name, null);
		this.parent = parent;
	}
	
	/**
	* Handle Action Event.
	* @param ev Event
	*/
	public final void actionPerformed(ActionEvent ev)
	{
		try
		{
			TitledWindow win = new TitledWindow("");
			DescriptiveStatisticsTool statsTool = new DescriptiveStatisticsTool();
			StatisticMatrixTool corrTool = new StatisticMatrixTool(StatisticKind.Correlation);
			StatisticMatrixTool covTool = new StatisticMatrixTool(StatisticKind.Covariance);
			win.addPages(statsTool, corrTool, covTool);
			Series[] docs = DatasetManager.getSelectedDocuments("");
			// The matrix is built once and then shared by the descriptive table and both matrix
			// tools.
			TransformedData matrix = new TransformedData(docs.length, docs);
			double[][] data = matrix.getTransformedData(false);
			String[] rowNames = matrix.getDatasetNames();
			MatrixTableModel model = statsTool.getTable().getModel();
			String[] columnNames = new String[] { "Observ.", "Mean", "S.D.", "Min", "1Q", "Median", "3Q", "Max", "Skewness", "Kurtosis" };
			DoubleMatrix stats = new DoubleMatrix(data.length, columnNames.length);
			
			for (int i = 0; i < data.length; i++)
			{
				// A dataset with no values gets no statistics, and its row in stats is left as it
				// was created.
				if (data[i].length == 0)
					continue;
				double[] row = new double[columnNames.length];
				// Example: for a row of values 1, 2, 3 and 4, the count is 4, the mean is 2.5, the
				// minimum is 1 and the maximum is 4.
				row[0] = data[i].length;
				row[1] = Statistics.mean(data[i]);
				// The standard deviation is the square root of the variance from Statistics.
				row[2] = Math.sqrt(Statistics.variance(data[i]));
				row[3] = Statistics.min(data[i]);
				row[4] = Statistics.percentile(data[i], .25);
				row[5] = Statistics.percentile(data[i], .50);
				row[6] = Statistics.percentile(data[i], .75);
				row[7] = Statistics.max(data[i]);
				row[8] = Statistics.skewness(data[i]);
				row[9] = Statistics.kurtosis(data[i]);
				stats.setRow(i, row);
			}
			
			// The column names come first and the dataset names second, the same order the
			// parameters table uses.
			model.setData(false, columnNames, rowNames, stats);
			corrTool.compute(matrix);
			covTool.compute(matrix);
			// The window is added to the desktop only after all three pages hold their results.
			parent.getDesktopHandler().addFrame(win);
			win.setVisible(true);
		}
		catch (Exception ex)
		{
			MessageLog.showMessage(ex.getMessage());
			ex.printStackTrace();
		}
	}
}
