/*
 * Runs the portfolio optimization from the parameters panel. It reads the correlation block and
 * the return and volatility columns from the table, builds a DurbinWatson model, and picks weights
 * for the interest rate or for a single target return or volatility. It then writes the weights
 * and the achieved return and volatility back, and refreshes the four result tabs. Any exception
 * is reported through MessageLog.
 */
package drarivan;

import java.awt.event.ActionEvent;

final class OptimizeAction extends Action {
	private ParametersPanel2 panel;

	public OptimizeAction(ParametersPanel2 panel) {
		this.panel = panel;
		configure ("Optimize", "Optimize", null);		
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		try{					
			Object targetReturn = panel.getValue("PTR");
			Object targetVolatility = panel.getValue("PTV");
			// Only one of the two targets may be given
			if (targetReturn != null && targetVolatility != null){
				MessageLog.showMessage("Please enter the portfolio target return or the portfolio target risk.");
				panel.getParameterEntry("PTR").setValue(null);
				panel.getParameterEntry("PTV").setValue(null);
				panel.refreshTables();
				return;
			}
			
			MatrixTableModel tableModel = panel.getTable().getModel();			
			DoubleMatrix matrix = tableModel.getMatrix();			
			int size = matrix.getAssetCount();			
			String[] assetNames = tableModel.getRowNames();
						
			double[] expReturn = matrix.column(size); 
			double[] expVolatility = matrix.column(size + 1);
			// The top-left size×size block is the correlation matrix; the three metric columns are
			// left out.
			double[][] corr = matrix.submatrix(0, size - 1, 0, size - 1).getArray();			
			boolean ssallowed = panel.getBoolean("SSA");
			double r = panel.getNumber("INR").doubleValue();		
			double varcl = panel.getNumber("VAR").doubleValue();
			
			DurbinWatson dw = new DurbinWatson(corr, expVolatility, expReturn, ssallowed);											
			// With no target set, the weights are those for the interest rate r.
			double b = dw.scaleForRate(r);
			double[] w = dw.weightsForScale(b);
			
			if (targetReturn != null){
				double v = ((Number) targetReturn).doubleValue();
				b = dw.scaleForReturn(v);
				w = dw.weightsForScale(b);				
			}			
				
			if (targetVolatility != null){
				double v = ((Number) targetVolatility).doubleValue();
				b = dw.scaleForVolatility(v);			
				w = dw.weightsForScale(b);				
			}		
			
			// Invalid weights abort before anything is written, so the table and charts keep their
			// last results.
			for (int i = 0; i < w.length; i++){
				if (Double.isNaN(w[i]) ||  Double.isInfinite(w[i])){														
					MessageLog.showMessage(assetNames[i] + " weight is infinite or NaN.");
					return;
				}
			}			
			
			// Column size+2 is the Weight column that the validator keeps read-only.
			matrix.setColumn(size + 2, w);
			
			// After a run both PTR and PTV hold values, so the next click finds both set, clears
			// them and returns without optimizing.
			panel.getParameterEntry("PTR").setValue(Double.valueOf(dw.portfolioReturn(w)));
			panel.getParameterEntry("PTV").setValue(Double.valueOf(dw.portfolioVolatility(w)));
			panel.refreshTables();
			tableModel.fireTableDataChanged();		
			
			// Each result tab receives the same model and rate r; only the summary and ICDF tabs
			// receive the chosen weights.
			panel.owner.getEfficientFrontierPanel().plot(dw, r, assetNames, expReturn, expVolatility);
			panel.owner.getSummaryPanel().showReport(assetNames, dw, w, r, varcl);
			panel.owner.getIcdfPanel().plot(dw, w);			
			panel.owner.getVarFrontierPanel().plot(dw, assetNames, expReturn, expVolatility, varcl);
			
			
		}catch(Exception x){
			x.printStackTrace();
			MessageLog.showMessage(x.getMessage());
		}		
	}	
}
