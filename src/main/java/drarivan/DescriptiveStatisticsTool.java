/*
 * A titled table panel labelled "Descriptive Statistics" that adds no behaviour of its own.
 */
package drarivan;

public final class DescriptiveStatisticsTool extends TablePanel implements TitledPanel {

	public DescriptiveStatisticsTool() {
		super("Descriptive Statistics", 0, false, false);
	}
	
}
