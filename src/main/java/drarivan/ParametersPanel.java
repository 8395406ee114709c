/*
 * Panel holding the CAPM inputs. Its table has one row per asset and nine statistic columns, and
 * the three market figures are held as separate parameters. The Determine button runs
 * DetermineAction against this panel. That action and ParametersValidator both rely on the column
 * order in assetStatisticLabels.
 */
package drarivan;

import java.awt.BorderLayout;

import javax.swing.JButton;

public final class ParametersPanel extends TablePanel
{
	/**
	 * Indexes 0 to 2 are user inputs, and indexes 3 to 8 are filled by DetermineAction.
	 */
	String[] assetStatisticLabels = new String[] { "Correlation", "Volatility", "Return", "Expected Return", "Beta", "Alpha", "Risk Premium", "Treynor Ratio", "Sharpe Ratio" };
	PortfolioPanel portfolioPanel;
	
	public ParametersPanel(PortfolioPanel portfolioPanel)
	{
		super("Parameters", 1, false, true);
		this.portfolioPanel = portfolioPanel;
		JButton[] buttons = VariableTable.createButtons(new Action[] { new DetermineAction(this) }, true, true);
		add(buttons[0], BorderLayout.SOUTH);
		// The table starts with two asset rows whose values are all zero.
		String[] names = new String[] { "Asset 1", "Asset 2" };
		DoubleMatrix values = new DoubleMatrix(names.length, assetStatisticLabels.length);
		getTable().getModel().setData(false, assetStatisticLabels, names, values);
		getTable().getModel().setValidator(new ParametersValidator(this));
		// The keys are the ones DetermineAction reads. Each one defaults to 1.0.
		addParameter(0, "INR", "Interest Rate", 1.0);
		addParameter(0, "MPR", "Market Portfolio Return", 1.0);
		addParameter(0, "MPV", "Market Portfolio Volatility", 1.0);
	}
}
