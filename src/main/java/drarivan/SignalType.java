/*
 * Kinds of trade signal; TradeMarker picks an icon and a label side for each.
 */
package drarivan;

public enum SignalType
{
	Buy,Sell,Hold,EnterLong,ExitLong,EnterShort,ExitShort,BuyWarning,SellWarning,HoldWarning;
}
