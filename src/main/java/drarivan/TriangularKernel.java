/*
 * Defines the triangular kernel 1 - |x| on [-1, 1], zero outside, whose area is one; it takes no
 * parameters, so getParameters returns null and setData always throws.
 */
package drarivan;

public final class TriangularKernel extends Distribution {

    public TriangularKernel() {
        setSupport(-1.0, 1.0, 0.01, KernelType.CONTINUOUS);
    }

    @Override
    public final double evaluate(double x) {
        if(x < -1.0 || x > 1.0) return 0.0;
        return 1.0 - Math.abs(x);
    }

    @Override
    public final void setData(double[] data) {
        throw new RuntimeException("Unsupported Oparation!");
    }

    @Override
    public final String getName() {
        return "Triangular";
    }

    @Override
    public final Parameter3[] getParameters() {
        return null;
    }
}
