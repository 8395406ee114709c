/*
 * The two statistics a StatisticMatrixTool can compute, which also serve as its panel title.
 */
package drarivan;

	public enum StatisticKind { Covariance, Correlation }
