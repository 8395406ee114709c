/*
 * Holds one full and one short SimpleDateFormat for each calendar field from YEAR down to SECOND.
 * They are built once when the class loads and shared by every caller.
 */
package drarivan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;

public final class DateFormatTable {
	
	/**
	 * The three arrays are parallel: index a here pairs with index a of both pattern arrays, so
	 * all three must keep the same length and order.
	 */
	private static int[] calendarFields = {	Calendar.YEAR, 
														Calendar.MONTH, 
														Calendar.DAY_OF_MONTH, 
														Calendar.HOUR_OF_DAY, 
														Calendar.MINUTE, 
														Calendar.SECOND };
	
	private static Hashtable fullFormats = new Hashtable();
	
	private static Hashtable shortFormats = new Hashtable();
	
	// Patterns
	
	private static String[] fullPatterns = {	"yyyy",
															"MMM",
			 												"dd",
			 												"HH:mm",
			 												":mm",
			 												"ss"	};
	
	private static String[] shortPatterns = {	"yy",
																"MM",
																"dd",
																"HH:",
																":mm",
																"ss" };
	
	static {
		for (int a = 0; a < calendarFields.length; a++) {
			fullFormats.put(calendarFields[a], new SimpleDateFormat(fullPatterns[a]));
			shortFormats.put(calendarFields[a], new SimpleDateFormat(shortPatterns[a]));
		}
	}
	
	/**
	 * Looks up by the boxed field constant, so a field outside the six listed returns null.
	 * Example: Calendar.MONTH gives pattern MMM here, while shortFormat gives MM.
	 */
	public static SimpleDateFormat fullFormat(int calendarField) {
		return (SimpleDateFormat) fullFormats.get(calendarField);
	}
	
	public static SimpleDateFormat shortFormat(int calendarField) {
		return (SimpleDateFormat) shortFormats.get(calendarField);
	}
		
}
