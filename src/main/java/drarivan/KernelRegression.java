package drarivan;

/**
 * Nadaraya-Watson kernel regression: a kernel-weighted average of the y values around x, not a
 * summed density.
 */
public final class KernelRegression implements Fit {
  private Distribution kernel;
  private double[] xValues;
  private double[] yValues;
  /**
   * Always replaced by the constructor's estimate.
   */
  private double bandwidth = 0.100;

  // Создается оценщик с ядром и исходными векторами.
  public KernelRegression(Distribution kernel, double[] xValues, double[] yValues) {
    this.kernel = kernel;
    // The arrays are kept, not copied; yValues must be at least as long as xValues.
    this.xValues = xValues;
    this.yValues = yValues;

    // Оцененное значение ширины ядра
    double r1 = Statistics.percentile(this.xValues, 0.25);
    double r3 = Statistics.percentile(this.xValues, 0.75);
    double iqrn = (r3 - r1) / 1.349; // оценка нормального межквартильного размаха
    double sdv = Statistics.stdDev(this.xValues); // стандартное отклонение всех значений.
    double rsc = 0.9 * Math.min(iqrn, sdv); // берём меньшую из оценок разброса.
    // Silverman's rule: with n = 32, n^-0.2 is 0.5, so a spread of 1 gives 0.45. Identical x
    // values give a zero bandwidth.
    bandwidth = rsc * Math.pow((double) this.xValues.length, -0.2);
  }


  @Override
  public final double evaluate(double x) {
    double sum = 0;
    double wsum = 0;

    for (int i = 0; i < xValues.length; i++) {
      double u = (x - xValues[i]) / bandwidth;
      double k = kernel.evaluate(u);
      sum += k * yValues[i];
      wsum += k;
    }

    // If every kernel value is zero, this is 0/0 and returns NaN.
    return sum / wsum;
  }


  public final void setBandwidth(double bw) {
    bandwidth = bw;
  }


  public final double getBandwidth() {
    return bandwidth;
  }
}
