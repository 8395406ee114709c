/*
 * Static helpers that add buy, sell and warning markers to a chart as ordered layers, all in one
 * small font and one colour. Buy and sell markers carry no text, while warning markers take a
 * caption.
 */
package drarivan;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

public final class TradeMarkers
{
	/**
	 * Shared by every marker created here.
	 */
	private static Font labelFont = new Font("Dialog", Font.PLAIN, 9);
	private static Color markerColor = new Color(100, 0, 150);
	          
	private static void addMarker(Chart chart, SignalType signal, String text, Date date, double y) 
	{
		TradeMarker marker = new TradeMarker(text, signal, date, y);
		marker.setColor(markerColor);
		marker.setFont(labelFont);
		// Each marker goes into the chart's layer list, which Chart.reset clears.
		chart.addLayer(marker);
	}
             
	public static void addBuy(Chart chart, Date date, double y) 
	{
		addMarker(chart, SignalType.Buy, null, date, y);
	}

	public static void addSell(Chart chart, Date date, double y)
	{
		addMarker(chart, SignalType.Sell, null, date, y);
	}

	public static void addSellWarning(Chart chart, String text, Date date, double y)
	{
		addMarker(chart, SignalType.SellWarning, text, date, y);
	}

	public static void addBuyWarning(Chart chart, String text, Date date, double y)
	{
		addMarker(chart, SignalType.BuyWarning, text, date, y);
	}

	public static void addHoldWarning(Chart chart, String text, Date date, double y)
	{
		addMarker(chart, SignalType.HoldWarning, text, date, y);
	}

}
