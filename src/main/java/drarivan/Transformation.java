package drarivan;

/**
 * Represents a transformation applied before a calculation is performed.
 */
public abstract class Transformation {
    
    /**
     * Transforms the input data.
     * 
     * @param data the input data
     * @return the transformed data
     */
    public abstract double[] transform(double[] data);
}
