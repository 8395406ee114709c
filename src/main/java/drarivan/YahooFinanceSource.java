/*
 * Fetches CSV bars from Yahoo Finance into an OhlcTimeSeries. download takes the symbol from the
 * "SYMBOL" metadata entry and splits from and to into month, day and year query parameters. It
 * reads the comma-separated reply and picks the date pattern from the length of the first date
 * cell. It then passes the dates and columns 1 to 5 to addBars. A missing symbol or another series
 * type returns a message.
 */
package drarivan;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Yahoo finance source.
 */
public final class YahooFinanceSource extends TimeSeriesSource {
	
	public YahooFinanceSource() 
	{
		
	}
	
	@Override
	public final String getName()
	{
		return "YAHOO! Finance";
	}
	
	@Override
	public final String download(AbstractTimeSeries dataset, Date from, Date to) 
		throws IOException, ParseException 
	{
		
		DatasetKey key = dataset.getIdentity();
        String symbol = key.getMetadata().get("SYMBOL");
        if (symbol == null) 
        {
            return "The dataset description 'SYMBOL' is not found.";
        }
        String result;
        if (!(dataset instanceof OhlcTimeSeries)) 
        {
            return "Unsuported time series type: " + dataset.getSeriesType();
        }
        else 
        {
            // Calendar's MONTH field counts from zero, so a date in March sends 2 in the a or d
            // parameter.
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.setTime(from);
            endDate.setTime(to);
            
            // Item count before the download, used for the "items added" message.
            int counter = dataset.getItemCount();
            URL url = new URL("http://ichart.finance.yahoo.com/table.csv?s=" + symbol
               + "&" + "a=" + startDate.get(Calendar.MONTH) + "&" + "b=" + startDate.get(Calendar.DATE) + "&" + "c=" + startDate.get(Calendar.YEAR) + "&" + "d=" + endDate.get(Calendar.MONTH)
               + "&" + "e=" + endDate.get(Calendar.DATE) + "&" + "f=" + endDate.get(Calendar.YEAR) + "&" + "g=d" + "&" + "ignore=.csv"
            );
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            
            String[][] results = PeriodAggregator.readCsvTable(connection.getInputStream(), ',', 1, 0);
            
            String datePattern = "yyyy-MM-dd";
            String oldPattern = "dd-MMM-yy";
            // A first cell shorter than 10 characters, such as a 9-character "dd-MMM-yy" date,
            // switches the whole column to the older pattern; an empty reply keeps the default.
            if ((results.length != 0) && (results[0][0].length() < datePattern.length())) 
            {
                datePattern = oldPattern;
            }
            OhlcTimeSeries series = (OhlcTimeSeries) dataset;
            // Columns 1 to 4 are open, high, low and close (column 6, Adj Close, is not used),
            // column 5 is the volume; the dates are parsed in German locale.
            series.addBars(PeriodAggregator.parseDateColumn(results,0, datePattern, Locale.GERMANY),
                PeriodAggregator.parseDoubleColumn(results, 1), PeriodAggregator.parseDoubleColumn(results,2), PeriodAggregator.parseDoubleColumn(results,3),
                PeriodAggregator.parseDoubleColumn(results, 4), PeriodAggregator.parseDoubleColumn(results,5));
            // The message reports the growth in item count, e.g. 40 before and 45 after gives "5
            // items added".
            result = ("Successful ( " + (dataset.getItemCount() - counter)) + " items added )";
        }
        return result;
    }
    
	@Override
	public final String getShortName()
	{
		// Same short name as the Google source, so both list and update the same store group.
		return "EOD";
	}
}
