package drarivan;

public final class StatisticMatrixTool extends TablePanel implements TitledPanel {

	private StatisticKind kind = StatisticKind.Covariance;
	
	public StatisticMatrixTool(StatisticKind kind) {
		super(kind.toString(), 0, false, false);
		this.kind = kind;
	}
	
	/**
	 * Fills a symmetric matrix over all dataset pairs; the diagonal pairs each dataset with
	 * itself, giving 1.0 for correlation and the variance for covariance.
	 */
	public final void compute(TransformedData td) {
		String[] names = td.getDatasetNames();
		
		double[][] data = new double[names.length][names.length];
		
		for (int i=0; i<data.length; i++) {
			for (int j=0; j<data.length; j++) {
				if (i == j)
					// diagonale
					data[i][j] = 1.0;
				
				if (i <= j) {
					// obere dreiecksmatrix
					double[][] transformedData = td.getTransformedData(true, i, j);
					if (kind == StatisticKind.Correlation)
						data[i][j] = Statistics.correlation(transformedData[0], transformedData[1]);
					if (kind == StatisticKind.Covariance)
						data[i][j] = Statistics.covariance(transformedData[0], transformedData[1]);
					// transponierte einsetzen
					data[j][i] = data[i][j];
				}	
			}
		}
	
		// Validation is skipped; the dataset names label both rows and columns.
		getTable().getModel().setData(false, names, names, data);
		
	}
	
}
