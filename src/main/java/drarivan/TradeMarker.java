/*
 * An image label placed at a signal's date and price, with its icon and label position chosen by
 * signal type. Markers compare by date, so ordered layers can sort them in time order.
 */
package drarivan;

import java.util.Date;

import javax.swing.ImageIcon;

public final class TradeMarker extends ImageLabel
implements Orderable
{
	/**
	 * The icons are loaded once when the class loads and are shared by every marker.
	 */
	private static final ImageIcon buyIcon = ResourceLoader.loadIcon("charting.marker", "buy", "png");
	private static final ImageIcon sellIcon = ResourceLoader.loadIcon("charting.marker", "sell", "png");
	private static final ImageIcon holdIcon = ResourceLoader.loadIcon("charting.marker", "hold", "png");
	private static final ImageIcon buyWarningIcon = ResourceLoader.loadIcon("charting.marker", "buy-warning", "png");
	private static final ImageIcon sellWarningIcon = ResourceLoader.loadIcon("charting.marker", "sell-warning", "png");
	private static final ImageIcon holdWarningIcon = ResourceLoader.loadIcon("charting.marker", "hold-warning", "png");
	private Date date;
		
	public TradeMarker(String name, SignalType signal, Date date, double price){
	    // The label starts with no content; setContent below fills it.
	    super(name, null, null, 0.0d, 0.0d);
		this.date = date;
	    // x is epoch milliseconds, the scale Chart.drawSegment also uses.
	    double x = date.getTime();
		double y = price;
		// Each signal value matches exactly one of the branches below: buy-type signals place the
		// label below the point, and all the others place it above.
		if((signal == SignalType.EnterLong) ||
		(signal == SignalType.EnterShort) ||
		(signal == SignalType.Buy))
		super.setContent(name, buyIcon.getImage (), LabelPosition.Bottom, x, y);
		if((signal == SignalType.ExitLong) ||
		(signal == SignalType.ExitShort) ||
		(signal == SignalType.Sell))
		super.setContent(name, sellIcon.getImage (), LabelPosition.Top, x, y);
		if(signal == SignalType.Hold) super.setContent(name, holdIcon.getImage (), LabelPosition.Top, x, y);
		if(signal == SignalType.BuyWarning) super.setContent(name, buyWarningIcon.getImage (), LabelPosition.Bottom, x, y);
		if(signal == SignalType.SellWarning) super.setContent(name, sellWarningIcon.getImage (), LabelPosition.Top, x, y);
		if(signal == SignalType.HoldWarning) super.setContent(name, holdWarningIcon.getImage (), LabelPosition.Top, x, y);
	}

	@Override
	public int compareTo(final Object another)
	{
		// Any object that is not a TradeMarker throws ClassCastException.
		TradeMarker other = (TradeMarker) another;
		return date.compareTo(other.date);
	}
}
