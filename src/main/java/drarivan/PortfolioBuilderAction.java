/*
 * Toolbar action that fills the parameters table from the selected datasets. Each series' mean and
 * standard deviation become its expected return and volatility, and pairwise correlations form a
 * symmetric matrix with a unit diagonal. The results are passed to setResults only when at least
 * two series are selected.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class PortfolioBuilderAction extends Action {	
	private ImageIcon icon = ResourceLoader.loadIcon ("portfolio", "portfolio", "png");
	private ParametersPanel2 parametersPanel;
	
	public PortfolioBuilderAction(ParametersPanel2 parametersPanel){
		configure ("Portfolio Builder", "Portfolio Builder", icon);
		this.parametersPanel = parametersPanel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		Series[] series = DatasetManager.getSelectedDocuments("Portfolio Builder");
		TransformedData transformed = new TransformedData (series.length, series);	
		String[] rowNames = new String[series.length];
		double[] assetReturn = new double[series.length];
		double[] assetVolatility = new double[series.length];
		// Per-series values, used for the means and variances. Correlations use a separate
		// pairwise call below.
		double[][] tdata = transformed.getTransformedData(false);
				
		for (int k = 0; k < series.length; k++){
			assetReturn[k] = Statistics.mean(tdata[k]);
			// Volatility is the square root of the variance returned by Statistics.variance.
			assetVolatility[k] = Math.sqrt(Statistics.variance(tdata[k]));
			rowNames[k] = transformed.getDatasetName(k);
		}

		// Symmetric correlation matrix with unit diagonal
		double[][] assetCorrelation = new double[series.length][series.length];
		for (int i = 0; i < assetCorrelation.length; i++){
			for (int j = 0; j < assetCorrelation.length; j++){
				if (i == j){
					assetCorrelation[i][j] = 1;
				}
				if (i < j){
					// Each pair is evaluated once for i < j and then mirrored, which halves the
					// correlation calls.
					double[][] x = transformed.getTransformedData(true,i,j);							
					assetCorrelation[i][j] = Statistics.correlation(x[0],x[1]);
					assetCorrelation[j][i] = assetCorrelation[i][j];
				}
			}
		}
		
		// Fewer than two series would break the validator's two-asset minimum, so the table is
		// left unchanged.
		if (rowNames.length > 1){
			parametersPanel.setResults(rowNames, assetCorrelation, assetReturn, assetVolatility);
		}
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}
}
