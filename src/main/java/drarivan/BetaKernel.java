/*
 * Defines the symmetric kernel proportional to (1 - x²) raised to the shape on [-1, 1], zero
 * outside, scaled so its area is one. The shape picks uniform, Epanechnikov, biweight, triweight
 * or another power. The constructors clamp the shape and set the support, and evaluate derives the
 * density from it. setData always throws because the kernel is fixed.
 */
package drarivan;

/**
 * Represents a symmetric beta distribution.
 */
public final class BetaKernel extends Distribution {
    public static int UNIFORM = 0;
    public static int EPANECHNIKOV = 1;
    public static int BIWEIGHT = 2;
    public static int TRIWEIGHT = 3;

    private double shape = 0.0;

    /**
     * Constructs a kernel with shape 0.
     */
    public BetaKernel() {
        this(0.0);
    }

    /**
     * Constructs a new beta kernel.
     *
     * @param shape the shape parameter (0 = uniform, 1 = Epanechnikov, 2 = biweight, 3 = triweight; negative values are treated as 0)
     */
    public BetaKernel(double shape) {
        if (shape < 0.0) shape = 0.0;
        this.shape = shape;
        setSupport(-1.0, 1.0, 0.01, KernelType.CONTINUOUS);
    }

    @Override
    public final double evaluate(double x) {
        if(x < -1.0 || x > 1.0) return 0.0;
        double value = Math.pow(1.0 - x * x, shape);
        // Dividing by 2^(2p+1)·B(p+1, p+1), with the beta function built from exponentiated
        // log-gamma values, brings the area to one; for p = 1 that is 8·(1/6) = 4/3, giving 0.75(1
        // - x²).
        double scale = Math.pow(2.0, 2.0 * shape + 1.0);
        double a1 = shape + 1.0;
        double b1 = shape + 1.0;
        double d = Math.exp(Pair.logGamma(a1))*Math.exp(Pair.logGamma(b1)) / Math.exp(Pair.logGamma(a1 + b1));
        value /= scale * d;
        return value;
    }

    @Override
    public final void setData(double[] data) {
        throw new RuntimeException("Unsupported Oparation!");
    }

    @Override
    public final Parameter3[] getParameters() {
        return new Parameter3[] {new Parameter3("p", shape)};
    }

    @Override
    public final String getName() {
        // Only the exact shapes 0 to 3 get a kernel name; any other value, such as 1.5, is shown
        // as Beta Symmetric(1.5).
        if(shape == 0.0) return "Uniform";
        else if(shape == 1.0) return "Epanechnikov";
        else if(shape == 2.0) return "Biweight";
        else if(shape == 3.0) return "Triweight";
        else return new StringBuilder().append("Beta Symmetric(").append(shape).append(")").toString();
    }
}
