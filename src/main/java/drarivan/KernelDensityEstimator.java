/*
 * Estimates a density from a sample by averaging a kernel centred on every sample value and scaled
 * by a bandwidth. init stores the sample and kernel, derives the bandwidth from the sample and
 * sets the support to the sample's range in 100 steps. setData rebuilds from new data with the
 * same kernel. evaluate and cumulative both loop over every sample value, and setBandwidth
 * overrides the derived width until the next init.
 */
package drarivan;

public final class KernelDensityEstimator extends Distribution {
    private EmpiricalDistribution sample;
    private Distribution kernel;
    private double bandwidth;

    public KernelDensityEstimator(EmpiricalDistribution sample, Distribution kernel) {
        init(sample, kernel);
    }

    private void init(EmpiricalDistribution sample, Distribution kernel) {
        this.sample = sample;
        this.kernel = kernel;
        // computeBandwidth reads this.sample, so the sample field must be assigned before this
        // call.
        this.bandwidth = computeBandwidth();
        double max = sample.getRange().getMax();
        double min = sample.getRange().getMin();
        setSupport(min, max, (max - min)/100.0, KernelType.CONTINUOUS);
    }

    @Override
    public final void setData(double[] data) {
        init(new EmpiricalDistribution(data), kernel);
    }

    @Override
    public final double evaluate(double x) {
        double sum = 0.0;
        int count = sample.size();
        for(int i=0; i<count; i++) {
            double value = sample.valueAt(i);
            sum += kernel.evaluate((x-value)/bandwidth);
        }
        // Dividing by bandwidth times count keeps the area at one; with 4 points and bandwidth
        // 0.5, a kernel sum of 2 gives a density of 1.
        sum /= (bandwidth*count);
        return sum;
    }

    @Override
    public final double cumulative(double x) {
        int count = sample.size();
        double sum = 0.0;
        for(int i=0; i<count; i++) {
            double value = sample.valueAt(i);
            sum += kernel.cumulative((x-value)/bandwidth);
        }
        // The cumulative is the plain mean of the kernel cumulatives at the scaled distances, with
        // no bandwidth divisor.
        return sum/count;
    }

    public final double computeBandwidth() {
        double A, iqr = sample.interquartileRange()/1.349, sd = sample.standardDeviation();
        double n = sample.size();
        // The rule takes 0.9 times the smaller of the standard deviation and IQR/1.349, then
        // multiplies by n^-0.2; for n = 32 that factor is 0.5.
        A = 0.9*Math.min(iqr, sd);
        A *= Math.pow(n, -0.2);
        return A;
    }

    public final void setBandwidth(double bandwidth) {
        this.bandwidth = bandwidth;
    }

    public final double getBandwidth() {
        return bandwidth;
    }

    public final EmpiricalDistribution getSample() {
        return sample;
    }

    @Override
    public final Parameter3[] getParameters() {
        return new Parameter3[] {new Parameter3("Bandwidth", bandwidth)};
    }

    @Override
    public final String getName() {
        return kernel.getName();
    }
}
