/*
 * Chart tab plotting the efficient frontier from a DurbinWatson model. It also shows each asset as
 * a labelled dot, the risk-free point, and the line from the risk-free rate through the portfolio
 * chosen for rate r. plot must be called each time with fresh results; it replaces the chart model
 * shown in the detail view.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

public final class EfficientFrontierPanel extends ResultPanel {
	public EfficientFrontierPanel (){
		super ("Efficient Frontier", 0);				
	}
		
	public final void plot (final DurbinWatson dw, final double r, final String[] names, final double[] assetReturn, final double[] assetVolatility){
		// The weights for rate r give the tangency point that the capital market line passes
		// through.
		double scale = dw.scaleForRate(r);
		double[] minimumVariance = dw.minimumVarianceWeights();		
		double[] w = dw.weightsForScale(scale);
		double tanVol = dw.portfolioVolatility(w);
		double minVol = dw.portfolioVolatility(minimumVariance);		
		double tanRate = dw.portfolioReturn(w);
		
		XYSeriesData frontierSeries = new XYSeriesData("Efficient Frontier");
		// The sweep targets 2000 volatilities in steps of minVol/500, from minVol up to about
		// 4.998·minVol. For example, minVol 0.1 spans 0.1 to about 0.5.
		double range = minVol / 500.0;
		for (int i = 0; i < 2000; i++){
			double v = minVol + range * i;
			scale = dw.scaleForVolatility(v);	
			w = dw.weightsForScale(scale);
			// The volatility actually reached by the weights replaces the target, so each plotted
			// point is a real portfolio.
			v = dw.portfolioVolatility(w);
			double q = dw.portfolioReturn(w);
			frontierSeries.addItem(new XYDataItem(v,q));
		}
		
		OverlayList overlayList = new OverlayList();
		
		XYSeriesData assetSeries = new XYSeriesData("Assets");
		// The risk-free asset sits at zero volatility and return r, ahead of the assets in the dot
		// series.
		assetSeries.addItem(new XYDataItem(0.0,r));		
		for (int i = 0; i < names.length; i++){
			TextLabel textLabel = new TextLabel();
			textLabel.setText(names[i]);
			textLabel.setFont(new Font("Dialog", Font.PLAIN, 9));
			textLabel.layoutPoints(null, assetVolatility[i], assetReturn[i], 0, 0);
			overlayList.addElement(textLabel);			
			assetSeries.addItem(new XYDataItem(assetVolatility[i],assetReturn[i]));
		}
		
		// Capital market line from the risk-free rate through the optimal portfolio
		LineShape line = new LineShape();
		line.setColor(Color.BLUE);
		line.setRightExtended(true);
		line.setStroke(new BasicStroke(0.8f));
		// The line is set by (0, r) and (tanVol, tanRate) and extended rightwards past the
		// tangency point.
		line.layoutPoints(null, 0, r, tanVol, tanRate);
		
		ChartElement domainMarker = new LineMarker(0, LineAxis.DOMAIN);
		ChartElement rangeMarker = new LineMarker(r, LineAxis.RANGE);

		Plot plot = new MathChart();
		
		DataGroupSerializer.addSeriesAt(plot, 0, new DataRenderer2[]{new SeriesRenderer(frontierSeries, new LineStyle(), null), 
				new SeriesRenderer(assetSeries, new DotStyle(), null)}, new ChartElement[]{line, domainMarker, rangeMarker})
				.getLayers().get(0).addOverlay(overlayList);		
			
		// The zoom range is computed only after every series and overlay has been added, so all of
		// them are in view.
		plot.getZoomer().computeRange();
		plot.getZoomer().resetZoom();		
		super.getDetail().setChartModel(plot);
	}
}
