package drarivan;

/**
 * Kolmogoroff Smirnoff goodness-of-fit test.
 */
public class KsTest {
    private EmpiricalDistribution sample = null;
    private Alternative type = null;
    private double dAbs=0, dPlus=0, dMinus=0, statistic=0;

    /**
     * Constructs a new KS test.
     *
     * @param sample the sample data
     * @param distribution the distribution to test against
     * @param type the test type
     */
    public KsTest(EmpiricalDistribution sample, Distribution distribution, Alternative type) {
        // The test statistic is computed here once. Later changes to the sample do not update it.
        this.sample = sample;
        this.type = type;
        double Sx, Sx_d, d, dp, dm;
        // Holds the empirical CDF just below the current point, which is the step before this one.
        Sx_d = 0;
        for(int i=0; i < sample.size(); i++) {
            double value = sample.valueAt(i);
            Sx = sample.cdf(value);
            d = distribution.cumulative(value);

            boolean continuous = true;
            if(distribution.getType() == KernelType.DISCRETE) continuous = false;

            // For continuous models the gap just before each step also counts. Discrete models
            // only compare at the point itself.
            if(continuous) dp = Sx_d-d;
            else dp = 0.0;
            // Must be updated after dp is computed, because dp needs the previous step's value.
            Sx_d = Sx;
            dm = Sx-d;

            double max = Math.max(Math.abs(dp), Math.abs(dm));
            double dpp = Math.max(dp, dm);
            double dmm = Math.max(-dp, -dm);

            if(max > dAbs) dAbs = max;
            if(dpp > dPlus) dPlus = dpp;
            if(dmm > dMinus) dMinus = dmm;
        }

        // Only one of these branches fires. For any other alternative the statistic stays 0.
        if(type == Alternative.UNEQUAL) statistic = dAbs;
        if(type == Alternative.LARGER) statistic = dPlus;
        if(type == Alternative.SMALLER) statistic = dMinus;
    }

     public final double pValue() {
        int n = sample.size();
        double z = statistic;
        if((z < 0) || (z > 1.0)) throw new IllegalArgumentException("Invalid D value.");
        if(n <= 0) throw new IllegalArgumentException("n < 1.");
        // For n = 1 or a boundary D value the tail probability has the closed form 1 - D.
        if((n == 1) || (z == 0) || (z == 1.0)) {
            return 1.0 - z;
        }
        double p = 0;
        double n_d = n;
        // Sums the exact finite-sample one-sided tail terms. Each term is computed in log space so
        // the gamma factors do not overflow.
        for(int i=0; i<n_d*(1.0-z) && i<n; i++) {
            double A1 = i/n_d;
            double delta = (n-i)*Math.log(1.0-z-A1)+ (i-1) * Math.log(z+A1);
            p += Math.exp(Pair.logFactorial(n_d)-Pair.logFactorial(i)-Pair.logFactorial(n-i)+delta);
        }
        p *= z;
        // The two-sided p-value is twice the one-sided one, at most 1.
        if(type == Alternative.UNEQUAL) {
            if(p > 0.5) p = 0.5;
            p *= 2.0;
        }
        return p;
    }

    public final double getDPlus() {
        return dPlus;
    }

    public final double getDMinus() {
        return dMinus;
    }

    public final double getStatistic() {
        return statistic;
    }

    public KsTest() {
    }

    /**
     * Returns the x/y values between two indices of a XYSeries.
     *
     * @param series the XYSeries
     * @param xIndex0 the index belonging to the left border
     * @param xIndex1 the index belonging to the right border
     * @return the arrays holding all x/y values of the sub-series
     */
    public static XYArrays subSeries(XYSeries series, int xIndex0, int xIndex1) {
        // Indices may be given in either order. Both ends are included, so (5, 2) returns 4
        // points.
        int start = Math.min(xIndex0, xIndex1);
        int end = Math.max(xIndex0, xIndex1);

        double[] xValues = new double[end - start + 1];
        double[] yValues = new double[end - start + 1];

        for (int i = start; i <= end; i++) {
            int j = i - start;
            xValues[j] = series.getX(i);
            yValues[j] = series.getY(i);
        }
        return new XYArrays(xValues, yValues);
    }

    /**
     * Returns the index of the first element from a XYSeries having a neither NaN nor Infinite X value.
     *
     * @param series the series to search
     * @return the index of the first element having a neither NaN nor Infinite X value or -1 where no not-NaN or Infinite X value could be found
     */
    public static int firstFiniteIndex(XYSeries series) {
        // Scans from the front for the first x that is neither NaN nor infinite.
        for(int i=0; i<series.getPointCount(); i++) {
            double x = series.getX(i);
            if(Double.isNaN(x) == false && Double.isInfinite(x) == false) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the last element from a XYSeries having a neither NaN nor Infinite X value.
     *
     * @param series the series to search
     * @return the index of the last element having a neither NaN nor Infinite X value or -1 where no not-NaN or Infinite X value could be found
     */
    public static int lastFiniteIndex(XYSeries series) {
        for(int i = series.getPointCount()-1; i>=0; i--) {
            double x = series.getX(i);
            if(Double.isNaN(x) == false && Double.isInfinite(x) == false) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the nearest index to a given x value.
     *
     * @param series the series
     * @param value the x value to search for
     * @return the found index
     */
    public static int nearestIndex(XYSeries series, double value) {
        int startIndex = firstFiniteIndex(series), endIndex = lastFiniteIndex(series);
        // Values outside the finite x range clamp to the nearest end, so the binary search only
        // sees values inside it.
        if(startIndex != -1 && value <= series.getX(startIndex)) return startIndex;
        if(endIndex != -1 && value >= series.getX(endIndex)) return endIndex;
        if(endIndex == -1 && startIndex == -1) return -1;
        return searchIndex(series, value);
    }

    /**
     * Finds the index nearest to a given x value by binary search.
     *
     * @param series the series
     * @param value the x value to search for
     * @return the found index or -1
     */
    public static int searchIndex(XYSeries series, double value) {
        int start = firstFiniteIndex(series);
        int end = lastFiniteIndex(series);
        if (start < 0 || end < 0) return -1;
        if (start == 0 && end == 0) return 0;
        // Binary search assumes the x values are in ascending order. It stops at the first pair of
        // neighbours that brackets the value and returns whichever is closer; an exact midpoint
        // goes to the right one.
        while (start <= end) {
            int middleIndex = (start + end) / 2;
            double middle = series.getX(middleIndex);
            if(middleIndex < series.getPointCount()-1) {
                double rightNeighbor = series.getX(middleIndex+1);
                if(middle <= value && rightNeighbor >= value) {
                    double midpoint = (middle+rightNeighbor)/2.0;
                    if(value < midpoint) return middleIndex;
                    else return middleIndex+1;
                }
            }
            if (middle < value) {
                start = middleIndex + 1;
            } else {
                end = middleIndex - 1;
            }
        }
        // Reached when no bracketing pair is found, for example when NaN gaps lie between the
        // finite ends.
        return -1;
    }

    /**
     * Finds the nearest indices to a given x range.
     *
     * @param series the series
     * @param value the range to search for
     * @return the found indices (array: [startIndex, endIndex])
     */
    public static int[] indexRangeBounds(XYSeries series, Range value) {
        int[] indicies = new int[2];
        int max = series.getPointCount();
        // An empty series gives [-1, -1].
        if(max == 0) return new int[] {-1, -1};
        indicies[0] = searchIndex(series, value.getMin());
        indicies[1] = searchIndex(series, value.getMax());
        // When the search misses but the range still covers the first or last finite x, that end
        // index is used instead.
        if(indicies[0] == -1 && firstFiniteIndex(series) != -1) {
            double x = series.getX(firstFiniteIndex(series));
            if(value.contains(x)) indicies[0] = firstFiniteIndex(series);
        }
        if(indicies[1] == -1 && lastFiniteIndex(series) != -1) {
            double x = series.getX(lastFiniteIndex(series));
            if(value.contains(x)) indicies[1] = lastFiniteIndex(series);
        }
        return indicies;
    }
}
