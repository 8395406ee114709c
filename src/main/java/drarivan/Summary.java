/*
 * Builds display tables of fit statistics. The constructor computes information criteria from the
 * objective value, the parameter count and the observation count. regressionStatistics derives
 * goodness-of-fit figures from residuals, and the coefficient tables list each name with its
 * value. findEquation searches a chart model's layers for the XY series whose identity matches a
 * dataset key.
 */
package drarivan;

public class Summary {
    private double[] coefficients;
    private String[] names;
    private Object[][] table;

    /**
     * functionValue is the log-likelihood for ML, the residual sum of squares for LS.
     */
    public Summary(EstimationMethod method, double[] yobs, String[] names, double[] coefficients, double functionValue) {
        this.table = new Object[0][];
        this.coefficients = coefficients;
        this.names = names;

        // k counts the estimated parameters and n the observations; both feed the penalty terms
        // below.
        int k = coefficients.length;
        int n = yobs.length;

        double aic = 0;
        double bic = 0;
        double hic = 0;

        // ML uses the log-likelihood L directly: AIC = 2k − 2L, BIC = k·ln n − 2L and HQ = 2k·ln
        // ln n − 2L. For example, k = 2, L = −10 and n = 100 give AIC = 24.
        if (EstimationMethod.ML == method) {
            aic = (2.0 * k) - (2.0 * functionValue);
            bic = (k * Math.log(n)) - (2.0 * functionValue);
            // ln ln n is negative for n = 2 and -Infinity for n = 1.
            hic = (2.0 * k * Math.log(Math.log(n))) - (2.0 * functionValue);
        }

        // LS replaces −2L with n·ln(RSS/n); for example, n = 10, RSS = 10 and k = 2 give AIC =
        // 10·ln 1 + 4 = 4, while an RSS of zero makes the log term -Infinity.
        if (EstimationMethod.LS == method) {
            aic = (n * Math.log(functionValue / n)) + (2.0 * k);
            bic = (n * Math.log(functionValue / n)) + (k * Math.log(n));
            hic = (n * Math.log(functionValue / n)) + (2.0 * k * Math.log(Math.log(n)));
        }
        table = new Object[][]{
          {"Statistic", "Value", "Statistic", "Value"},
          {"Mean Dependent Var", Statistics.mean(yobs), "Akaike Criterion", aic},
          {"S.D. Dependent Var", Statistics.stdDev(yobs), "Schwarz Criterion", bic},
          {method + " Function Value", functionValue, "Hannan-Quinn Criterion", hic},
        };
    }

    /**
     * k is the parameter count passed to the adjusted R², standard error and F-test helpers; the
     * residual sum of squares is computed here from yres.
     */
    public static Object[][] regressionStatistics(double[] yobs, double[] yres, int k) {
        int n = yobs.length;
        double rss = Statistics.sumOfSquares(yres);
        double rsq = RegressionStats.rSquared(yres, yobs);
        double rsa = RegressionStats.adjustedRSquared(rsq, n, k);
        double ser = RegressionStats.standardError(yres, k);
        double fst = RegressionStats.fStatistic(rsq, n, k);
        double pvfst = RegressionStats.fStatisticPValue(rsq, n, k);
        double dw = DurbinWatson.statistic(yres);
        return new Object[][]{
          {"Statistic", "Value", "Statistic", "Value"},
          {"R-Squared", rsq, "F-Statistic", fst},
          {"Adjusted R²", rsa, "  p-Value", pvfst},
          {"S.E. of Regression", ser, "Durbin-Watson Test", dw},
          {"Sum Squared Resid", rss, "", ""},
        };
    }

    /**
     * Row 0 is the header, so row i shows parameter i − 1; only the name and value are filled, and
     * the other three cells hold the literal "N/A".
     */
    public final Object[][] coefficientTableZ() {
        Object[][] table = new Object[coefficients.length + 1][5];
        for (int i = 0; i < table.length; i++) {
            if (i == 0) {
                table[i] = new Object[]{"Variable", "Coefficient", "Std. Error", "z-Statistic", "p-Value"};
            }
            if (i > 0) {
                table[i] = new Object[]{names[i - 1], coefficients[i - 1], "N/A", "N/A", "N/A"};
            }
        }
        return table;
    }

    /**
     * Uses the same layout as coefficientTableZ, with a t-Statistic header.
     */
    public final Object[][] coefficientTableT() {
        Object[][] table = new Object[coefficients.length + 1][5];
        for (int i = 0; i < table.length; i++) {
            if (i == 0) {
                table[i] = new Object[]{"Variable", "Coefficient", "Std. Error", "t-Statistic", "p-Value"};
            }
            if (i > 0) {
                table[i] = new Object[]{names[i - 1], coefficients[i - 1], "N/A", "N/A", "N/A"};
            }
        }
        return table;
    }

    public final Object[][] getTable() {
        return table;
    }

    /**
     * Leaves every field null, so getTable returns null on an instance built this way.
     */
    public Summary() {
    }

    /**
     * Returns the first XY series whose identity equals key, scanning layers and then their
     * renderers in order, and returns null if key is null or nothing matches.
     */
    public static XYSeries findEquation(DataModel model, DatasetKey key) {
        if (key == null) return null;
        // Non-XY series are skipped; every layer is searched.
        for (RenderLayer layer : model.getLayers()) {
            for (DataRenderer2 renderer : layer.getRenderers()) {
                Series2 series = renderer.getSeries();
                if (series instanceof XYSeries) {
                    if (series.getIdentity().equals(key)) {
                        return (XYSeries) series;
                    }
                }
            }
        }
        return null;
    }
}
