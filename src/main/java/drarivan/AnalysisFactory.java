package drarivan;

/**
 * Supplies the distributions and kernels offered by the analyses, and their report tables.
 */
public final class AnalysisFactory {

	/**
	 * Returns new instances of the distributions that can be fitted to data; the first one is
	 * the default choice.
	 */
	public static Distribution[] getDistributions() {
		// Each call returns new instances, so a caller may fit or change one without affecting
		// others.
		return new Distribution[] {new NormalDistribution(0.0, 1.0)};
	}

	/**
	 * Returns new instances of the smoothing kernels; the first one is the default choice.
	 */
	public static Distribution[] getKernels() {
		// Each call returns new kernel instances.
		return new Distribution[] {
			new NormalDistribution(0.0, 1.0),
			new BetaKernel(BetaKernel.UNIFORM),
			new BetaKernel(BetaKernel.EPANECHNIKOV),
			new BetaKernel(BetaKernel.BIWEIGHT),
			new BetaKernel(BetaKernel.TRIWEIGHT),
			new TriangularKernel(),
			new CosineKernel()
		};
	}

	/**
	 * Adds a table of the distribution's parameters to the report.
	 */
	public static void showDistributionTable(HtmlReportPanel panel, Distribution distribution) {
		Parameter3[] parameters = distribution.getParameters();
		// With no parameters the table holds only its header row.
		if (parameters == null)
			parameters = new Parameter3[0];
		// One header row plus one row per parameter; for example 2 parameters give 3 rows.
		Object[][] table = new Object[parameters.length + 1][];
		table[0] = new Object[] {distribution.getName() + " Parameter", "Value"};
		for (int i = 0; i < parameters.length; i++)
			table[i + 1] = new Object[] {parameters[i].getName(), parameters[i].getValue()};
		panel.addTable(table, true, true);
	}

	/**
	 * Adds the two-sided Kolmogorov-Smirnov test of the sample against the distribution to the
	 * report.
	 */
	public static void showKolmogorovTest(HtmlReportPanel panel, EmpiricalDistribution sample, Distribution distribution) {
		// UNEQUAL makes the test two-sided, so D, D+ and D- are all reported.
		KsTest test = new KsTest(sample, distribution, Alternative.UNEQUAL);
		panel.addTable(new Object[][] {
			{"Kolmogorov-Smirnov Test", "Value"},
			{"D", test.getStatistic()},
			{"D+", test.getDPlus()},
			{"D-", test.getDMinus()},
			{"p-Value", test.pValue()}
		}, true, true);
	}
}
