/*
 * Runs the Capital Asset Pricing Model on the parameters table. It reads correlation, volatility
 * and return for each asset row and the three market inputs, then builds a LagMatrix. The derived
 * columns 3 to 8 are written back into the table. The Security Market Line is redrawn, with beta
 * against return, and the Capital Market Line panel is asked to plot the same LagMatrix. Any
 * failure is shown as a message, and the table or the charts may then be only partly updated.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

final class DetermineAction extends Action
{
	private ParametersPanel parametersPanel;

	public DetermineAction(ParametersPanel parametersPanel)
	{
		super();
		this.parametersPanel = parametersPanel;
		configure("Determine", "Determine", null);
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		try
		{
			MatrixTableModel model = parametersPanel.getTable().getModel();
			DoubleMatrix statistics = model.getMatrix();
			String[] labels = model.getRowNames();
			// Columns 0, 1 and 2 hold correlation, volatility and return; the assets are rows.
			double[] correlations = statistics.column(0);
			double[] volatilities = statistics.column(1);
			double[] returns = statistics.column(2);
			// The keys INR, MPR and MPV are the ones registered by ParametersPanel.
			double rfr = parametersPanel.getNumber("INR").doubleValue();
			double mr = parametersPanel.getNumber("MPR").doubleValue();
			double mv = parametersPanel.getNumber("MPV").doubleValue();
			LagMatrix lagMatrix = new LagMatrix(correlations, volatilities, mr, mv, rfr);
			// Columns 3 to 8 are filled in label order: expected return, beta, alpha, risk premium,
			// Treynor ratio, Sharpe ratio.
			statistics.setColumn(3, lagMatrix.expectedReturn());
			statistics.setColumn(4, lagMatrix.beta());
			statistics.setColumn(5, lagMatrix.alpha(returns));
			statistics.setColumn(6, lagMatrix.riskPremium());
			statistics.setColumn(7, lagMatrix.treynorRatio(returns));
			statistics.setColumn(8, lagMatrix.sharpeRatio(returns));
			// The table has to be notified because its matrix was changed in place.
			model.fireTableDataChanged();
			SecurityMarketLinePanel securityMarketLinePanel = parametersPanel.portfolioPanel.getSecurityMarketLinePanel();
			
			OverlayList labelSet = new OverlayList();
			XYSeriesData assetSeries = new XYSeriesData("Assets");
			assetSeries.addItem(new XYDataItem(new Double(0), new Double(lagMatrix.riskFreeRate())));
			// The market portfolio is drawn at beta 1, and the risk-free asset at beta 0.
			assetSeries.addItem(new XYDataItem(new Double(1), new Double(lagMatrix.marketReturn())));
			
			for (int j = 0; j < labels.length; j++)
			{
				TextLabel textLabel = new TextLabel();
				textLabel.setText(labels[j]);
				textLabel.setFont(new Font("Dialog", Font.PLAIN, 9));
				textLabel.layoutPoints(null, lagMatrix.beta()[j], returns[j], 0, 0);
				labelSet.addElement(textLabel);
				assetSeries.addItem(new XYDataItem(new Double(lagMatrix.beta()[j]), new Double(returns[j])));
			}
			
			LineShape line = new LineShape();
			line.setColor(Color.BLUE);
			line.setRightExtended(true);
			line.setStroke(new BasicStroke(0.8f));
			// Example: a risk-free rate of 2 and a market return of 8 give a slope of 6 per unit
			// of beta. An asset with beta 1.5 lies on the line at 11, so a point above or below
			// the line shows how far its return differs from that.
			line.layoutPoints(null, 0, lagMatrix.riskFreeRate(), 1, lagMatrix.marketReturn());
			
			ChartElement[] elements = new ChartElement[3];
			elements[0] = line;
			// The two markers draw the axis at beta 0 and a horizontal line at the risk-free rate.
			elements[1] = new LineMarker(0, LineAxis.DOMAIN);
			elements[2] = new LineMarker(lagMatrix.riskFreeRate(), LineAxis.RANGE);
			Plot plot = new MathChart();
			RenderLayer layer = DataGroupSerializer.addSeriesAt(plot, 0, new DataRenderer2[] { new SeriesRenderer(assetSeries, new DotStyle(), null) }, elements)
				.getLayers().get(0);
			layer.addOverlay(labelSet);
			plot.getZoomer().computeRange();
			plot.getZoomer().resetZoom();
			securityMarketLinePanel.getDetail().setChartModel(plot);
			// The Capital Market Line is plotted from the same LagMatrix, labels and returns, so
			// both charts stay in step.
			parametersPanel.portfolioPanel.getCapitalMarketLinePanel().plot(lagMatrix, labels, returns);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			MessageLog.showMessage(ex.getMessage());
		}
	}
}
