package drarivan;

/**
 * Type of a distribution's support: continuous or discrete.
 */
public enum KernelType {
	/**
	 * Passed to Distribution.setSupport, as NormalDistribution does for its support.
	 */
	CONTINUOUS, DISCRETE
}
