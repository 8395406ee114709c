package drarivan;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * An analysis page hands its chart to the panel ready to draw: the ranges are known before the
 * first paint, so the axes are laid out on it.
 */
public class AnalysisChartRangeTest {

	@Test
	public void analysisChartHasItsRangesBeforeTheFirstPaint() {
		DensityHistogramAnalysis page = new DensityHistogramAnalysis();
		// Any non-empty sample works, since only the first plot's transform is read.
		page.analyze("X", new double[] {1, 2, 2, 3, 3, 3, 4, 4, 5});
		Pane pane = page.getDetail().getChartModel().getPanes().get(0);
		// Read without any painting, so analyze itself must set the ranges.
		ChartTransform transform = pane.getEntries().get(0).getPlot().getTransform();
		assertNotNull(transform.getXRange());
		assertNotNull(transform.getYRange());
	}
}
