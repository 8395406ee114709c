/*
 * Defines the cosine kernel (π/4)·cos(πx/2) on [-1, 1], zero outside, whose area is one; it has no
 * parameters, so getParameters returns null and setData always throws.
 */
package drarivan;

public final class CosineKernel extends Distribution {

    public CosineKernel() {
        setSupport(-1.0, 1.0, 0.01, KernelType.CONTINUOUS);
    }

    @Override
    public final double evaluate(double x) {
        if(x < -1.0 || x > 1.0) return 0.0;
        return (Math.PI/4)*Math.cos((Math.PI/2.0)*x);
    }

    @Override
    public final void setData(double[] data) {
        throw new RuntimeException("Unsupported Oparation!");
    }

    @Override
    public final String getName() {
        return "Cosine";
    }

    @Override
    public final Parameter3[] getParameters() {
        return null;
    }
}
