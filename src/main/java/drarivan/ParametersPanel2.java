/*
 * Parameters tab of the portfolio tool. It holds the correlation table (asset columns, then
 * Return, Volatility and Weight) together with the rate, short-selling, target and VaR entries
 * read by OptimizeAction. CorrelationTableValidator governs table edits and calls back into
 * metricNames. PortfolioBuilderAction fills the table through setResults.
 */
package drarivan;

import java.awt.BorderLayout;

public final class ParametersPanel2 extends TablePanel {
	PortfolioTabs owner;
	/**
	 * Their order is the column order after the asset block. The validator and setResults rely on
	 * index 0 being Return, 1 Volatility and 2 Weight.
	 */
	String[] metricNames = new String[]{"Return","Volatility","Weight"};
		
	public ParametersPanel2 (PortfolioTabs owner){
		super("Parameters", 1, false, true);	
		this.owner = owner;
				
		add(VariableTable.createButtons(new Action[]{new OptimizeAction(this)}, true, true)[0],BorderLayout.SOUTH);						
		String[] cols = new String[]{"Asset 1", "Asset 2", metricNames[0], metricNames[1], metricNames[2]};
		String[] rows = new String[]{"Asset 1","Asset 2"};
		// The default model is 2 assets by 5 columns with a unit diagonal, which meets the
		// validator's two-row minimum.
		DoubleMatrix matrix = new DoubleMatrix(rows.length, cols.length);		
		matrix.set(1,0,0);
		matrix.set(1,1,1);
		getTable().getModel().setCorner("Correlation");
		getTable().getModel().setData(false, cols, rows, matrix);
		getTable().getModel().setValidator(new CorrelationTableValidator(this));
		getTable().addButton(new PortfolioBuilderAction(this));
		
		addEntry(0, "INR", new Parameter(DataTypes2.doubleType, "Interest Rate", 0.0));
		addEntry(0, "SSA", new Parameter(DataTypes2.booleanType, "Short Selling Allowed", true));
		// PTR and PTV start empty because OptimizeAction accepts at most one of them.
		addEntry(0, "PTR", new Parameter(DataTypes2.doubleType, "Portfolio Target Return", null));
		addEntry(0, "PTV", new Parameter(DataTypes2.doubleType, "Portfolio Target Volatility", null));
		addEntry(0, "VAR", new Parameter(DataTypes2.doubleType, "Value-at-Risk Confidence Level", 0.95));
	}
		
	/**
	 * Builds names.length + 3 columns; for example, 3 assets give 6 columns. The Weight column is
	 * left at the matrix default until the next optimization.
	 */
	public final void setResults (String[] names, double[][] correlation, double[] assetReturn, double[] assetVolatility){	
		String[] cols = new String[names.length + metricNames.length];
		for (int i = 0; i < names.length; i++){
			cols[i] = names[i];
		}		
		cols[cols.length - 1] = metricNames[2];
		cols[cols.length - 2] = metricNames[1];
		cols[cols.length - 3] = metricNames[0];
		DoubleMatrix matrix = new DoubleMatrix (names.length, cols.length);		
		matrix.setBlock(correlation, 0 ,0);
		matrix.setColumn(correlation.length, assetReturn);
		matrix.setColumn(correlation.length + 1, assetVolatility);
		getTable().getModel().setData(true, cols, names, matrix);
	}
}
