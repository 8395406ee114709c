package drarivan;

/**
 * Weighted kernel estimator: a kernel-weighted average of the weights around x, not a summed
 * density.
 */
public final class KernelDensity implements Fit {
  private Distribution kernel;
  private double[] data;
  private double[] weights;
  private double bandwidth = 0.100;

  // Создается оценщик с ядром и исходными векторами.
  public KernelDensity(Distribution kernel, double[] data, double[] weights) {
    this.kernel = kernel;
    this.data = data;
    this.weights = weights;

    // Оцененное значение ширины ядра
    double r1 = Statistics.percentile(this.data, 0.25);
    double r3 = Statistics.percentile(this.data, 0.75);
    double iqrn = (r3 - r1) / 1.349; // оценка нормального межквартильного размаха
    double sdv = Statistics.stdDev(this.data); // стандартное отклонение всех значений.
    double rsc = 0.9 * Math.min(iqrn, sdv); // берём меньшую из оценок разброса.
    bandwidth = rsc * Math.pow((double) this.data.length, -0.2);
  }


  @Override
  public final double evaluate(double x) {
    double sum = 0;
    double wsum = 0;

    for (int i = 0; i < data.length; i++) {
      double u = (x - data[i]) / bandwidth;
      double k = kernel.evaluate(u);
      sum += k * weights[i];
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
