/*
 * Plots the Capital Market Line: each asset as a point of volatility against return, with the
 * risk-free and market portfolio points added first. A straight line from the risk-free rate
 * through the market portfolio is extended to the right, and the result is placed in this panel's
 * detail chart. The lag matrix supplies every figure except the asset returns, which the caller
 * passes in the same order as the labels.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

/**
* Capital Market Line Panel.
*/
public final class CapitalMarketLinePanel extends ResultPanel
{
	/**
	* Class Constructor.
	*/
	public CapitalMarketLinePanel()
	{
		super("Capital Market Line", 0);
	}
	
	/**
	* Plot Asset Volatilities, Market Portfolio Return and Volatility, and the Capital Market Line.
	* @param lagMatrix Lag Matrix
	* @param labels Asset Names
	* @param returns Asset Returns
	*/
	public final void plot(LagMatrix lagMatrix, String[] labels, double[] returns)
	{
		// Worked example: a risk-free rate of 2, a market volatility of 10 and a market return of
		// 8 give a slope of 0.6. An asset with volatility 20 would sit on the line at 2 + 0.6 × 20
		// = 14.
		double marketReturn = lagMatrix.marketReturn();
		double marketVolatility = lagMatrix.marketVolatility();
		OverlayList labelSet = new OverlayList();
		XYSeriesData assetSeries = new XYSeriesData("Assets");
		assetSeries.addItem(new XYDataItem(new Double(0), new Double(lagMatrix.riskFreeRate())));
		assetSeries.addItem(new XYDataItem(new Double(marketVolatility), new Double(marketReturn)));
		
		// The labels, the volatilities and the returns are read with the same index, so all three
		// must have the same length and order.
		for (int j = 0; j < labels.length; j++)
		{
			TextLabel textLabel = new TextLabel();
			textLabel.setText(labels[j]);
			textLabel.setFont(new Font("Dialog", Font.PLAIN, 9));
			textLabel.layoutPoints(null, lagMatrix.volatilities()[j], returns[j], 0, 0);
			labelSet.addElement(textLabel);
			assetSeries.addItem(new XYDataItem(new Double(lagMatrix.volatilities()[j]), new Double(returns[j])));
		}
		
		LineShape line = new LineShape();
		line.setColor(Color.BLUE);
		line.setRightExtended(true);
		line.setStroke(new BasicStroke(0.8f));
		line.layoutPoints(null, 0, lagMatrix.riskFreeRate(), marketVolatility, marketReturn);
		
		ChartElement[] elements = new ChartElement[] { line, new LineMarker(0, LineAxis.DOMAIN), new LineMarker(lagMatrix.riskFreeRate(), LineAxis.RANGE) };
		Plot plot = new MathChart();
		// The text labels go on as an overlay of the first layer, which is the one holding the
		// asset series.
		DataModel model = DataGroupSerializer.addSeriesAt(plot, 0, new DataRenderer2[] { new SeriesRenderer(assetSeries, new DotStyle(), null) }, elements);
		RenderLayer layer = model.getLayers().get(0);
		layer.addOverlay(labelSet);
		// The range is computed before the zoom is reset, so the axes fit every point and the
		// label.
		plot.getZoomer().computeRange();
		plot.getZoomer().resetZoom();
		getDetail().setChartModel(plot);
	}
}
