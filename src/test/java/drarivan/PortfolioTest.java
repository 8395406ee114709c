package drarivan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Optimize and Determine on small tables worked out by hand. Three uncorrelated assets with
 * volatilities 0.1, 0.2, 0.2 and returns 0.05, 0.10, 0.01; risk-free rate 0.02.
 */
public class PortfolioTest {
	private static final String[] NAMES = { "A", "B", "C" };
	private static final double[][] CORRELATION = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
	private static final double[] RETURN = { 0.05, 0.10, 0.01 };
	private static final double[] VOLATILITY = { 0.1, 0.2, 0.2 };

	private static double[] optimize(boolean shortSelling, Double targetReturn) {
		ParametersPanel2 panel = new ParametersPanel2(new PortfolioTabs());
		panel.setResults(NAMES, CORRELATION, RETURN, VOLATILITY);
		// INR takes the risk-free rate 0.02; a null PTR sets no target return.
		panel.getParameterEntry("INR").setValue(0.02);
		panel.getParameterEntry("SSA").setValue(shortSelling);
		panel.getParameterEntry("PTR").setValue(targetReturn);
		new OptimizeAction(panel).actionPerformed(null);
		// The weights are read from matrix column 5, the asset count plus 2.
		return panel.getTable().getModel().getMatrix().column(NAMES.length + 2);
	}

	/**
	 * Excess returns 0.03, 0.08 and -0.01 over variances 0.01, 0.04 and 0.04, scaled by their sum
	 * 4.75.
	 */
	@Test
	public void optimize() {
		// tangency weights proportional to S^-1 (mu - r) = (3, 2, -0.25)
		assertArrayEquals(new double[] { 3 / 4.75, 2 / 4.75, -0.25 / 4.75 }, optimize(true, null), 1e-9);
		// without short selling C drops out; uncorrelated A and B keep 3 : 2
		assertArrayEquals(new double[] { 0.6, 0.4, 0 }, optimize(false, null), 1e-6);
		// return 0.08 from A and B alone: 0.05 w + 0.10 (1 - w)
		assertArrayEquals(new double[] { 0.4, 0.6, 0 }, optimize(false, 0.08), 1e-6);
	}

	@Test
	public void minimumVariance() {
		// proportional to S^-1 1 = (100, 25, 25); variance 1 / 150
		for (boolean shortSelling : new boolean[] { true, false }) {
			// All three weights are positive, so forbidding short sales changes nothing and both
			// runs must agree.
			DurbinWatson dw = new DurbinWatson(CORRELATION, VOLATILITY, RETURN, shortSelling);
			double[] w = dw.minimumVarianceWeights();
			assertArrayEquals(new double[] { 2 / 3.0, 1 / 6.0, 1 / 6.0 }, w, 1e-6);
			assertEquals(Math.sqrt(1 / 150.0), dw.portfolioVolatility(w), 1e-9);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void varConfidenceLevelOutOfRange() {
		// A confidence level of 1.0 is refused with IllegalArgumentException.
		new VarFrontierPanel().plot(new DurbinWatson(CORRELATION, VOLATILITY, RETURN, true), NAMES, RETURN, VOLATILITY, 1.0);
	}

	@Test
	public void matrixEdits() {
		MatrixPanel panel = new MatrixPanel(true, true);
		MatrixTableModel model = panel.getModel();
		// One row named r with three values.
		model.setData(false, NAMES, new String[] { "r" }, new double[][] { { 1, 2, 3 } });
		// table column 3 shows the last matrix column (column 0 holds the row names)
		panel.getTable().setColumnSelectionInterval(3, 3);
		new RemoveColumnAction(panel).actionPerformed(null);
		assertArrayEquals(new double[] { 1, 2 }, model.getMatrix().getArray()[0], 0);
		// a row name the validator rejects is not stored
		model.setValidator(new MatrixValidator() {
			public boolean validateRowName(MatrixTableModel m, int row, String name) {
				return false;
			}
		});
		// Column 0 holds the row name.
		model.setValueAt("s", 0, 0);
		assertEquals("r", model.getValueAt(0, 0));
	}

	@Test
	public void determine() {
		// market return 0.08, volatility 0.2, risk-free rate 0.02
		ParametersPanel panel = new ParametersPanel(new PortfolioPanel());
		String[] labels = { "Correlation", "Volatility", "Return", "Expected Return", "Beta", "Alpha", "Risk Premium", "Treynor Ratio", "Sharpe Ratio" };
		// DetermineAction fills columns 3 to 8 of this same matrix, which the assertions read
		// afterwards.
		DoubleMatrix table = new DoubleMatrix(2, labels.length);
		table.setColumn(0, new double[] { 0.5, 0.8 });
		table.setColumn(1, new double[] { 0.4, 0.1 });
		table.setColumn(2, new double[] { 0.10, 0.05 });
		panel.getTable().getModel().setData(false, labels, new String[] { "A", "B" }, table);
		panel.getParameterEntry("INR").setValue(0.02);
		panel.getParameterEntry("MPR").setValue(0.08);
		panel.getParameterEntry("MPV").setValue(0.2);
		// Row A: beta 0.5 * 0.4 / 0.2 = 1, expected 0.08, alpha 0.10 - 0.08, premium 1 * 0.06,
		// Treynor 0.08 / 1, Sharpe 0.08 / 0.4.
		new DetermineAction(panel).actionPerformed(null);
		// beta = rho sigma / sigma_m; expected = rf + beta (mr - rf); alpha; premium; Treynor; Sharpe
		assertArrayEquals(new double[] { 0.5, 0.4, 0.10, 0.08, 1.0, 0.02, 0.06, 0.08, 0.2 }, table.getArray()[0], 1e-12);
		// Row B: beta 0.8 * 0.1 / 0.2 = 0.4, expected 0.02 + 0.4 * 0.06, Treynor 0.03 / 0.4,
		// Sharpe 0.03 / 0.1.
		assertArrayEquals(new double[] { 0.8, 0.1, 0.05, 0.044, 0.4, 0.006, 0.024, 0.075, 0.3 }, table.getArray()[1], 1e-12);
	}
}
