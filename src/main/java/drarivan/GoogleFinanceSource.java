/*
 * Fetches CSV bars from Google Finance into an OhlcTimeSeries. download takes the symbol from the
 * "GOOGLE-SYMBOL" metadata entry and writes the from and to dates into the query as month name,
 * day and year. It reads the comma-separated reply and passes the parsed date column and columns 1
 * to 5 to addBars. A missing symbol or a series that is not an OhlcTimeSeries returns a message
 * instead of throwing.
 */
package drarivan;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class GoogleFinanceSource extends TimeSeriesSource {
	
	
	/**
	 * English locale makes the month a three-letter English abbreviation; the three formats build
	 * each date as month, day and year.
	 */
	private SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
	
	private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
	
	private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
	
	
	public GoogleFinanceSource()
	{
		
	}
	
	@Override
	public final String download(AbstractTimeSeries dataset, Date from, Date to) 
		throws IOException, ParseException 
	{
		DatasetKey key = dataset.getIdentity();
        String symbol = key.getMetadata().get("GOOGLE-SYMBOL");
        if (symbol == null) 
        {
            return "The dataset description 'GOOGLE-SYMBOL' is not found.";
        }
        String result;
        if (!(dataset instanceof OhlcTimeSeries)) 
        {
            return "Unsuported time series type: " + dataset.getSeriesType();
        }
        else 
        {
            // The "+" signs encode spaces, so a start in March on day 5 is sent as "Mar+05,+"
            // followed by the four-digit year.
            URL url = new URL("http://www.google.com/finance/historical?q=" + symbol
               + "&" 
               + "startdate=" + monthFormat.format(from) + "+" + dayFormat.format(from) + ",+" + yearFormat.format(from) + "&"
               + "enddate=" + monthFormat.format(to) + "+" + dayFormat.format(to) + ",+" + yearFormat.format(to) + "&"
               + "output=csv"
            );
            
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(connectTimeout);
       
            int counter = dataset.getItemCount();
            // Dates in the reply use the "dd-MMM-yy" pattern, parsed in English.
            String[][] results = PeriodAggregator.readCsvTable(connection.getInputStream(), ',', 1, 0);
            OhlcTimeSeries series = (OhlcTimeSeries) dataset;
            // Columns 1 to 5 are each parsed as numbers and passed in order after the date column.
            series.addBars(PeriodAggregator.parseDateColumn(results,0, "dd-MMM-yy", Locale.ENGLISH),
                PeriodAggregator.parseDoubleColumn(results, 1), PeriodAggregator.parseDoubleColumn(results,2), PeriodAggregator.parseDoubleColumn(results,3),
                PeriodAggregator.parseDoubleColumn(results, 4), PeriodAggregator.parseDoubleColumn(results,5));
            // The message reports the growth in item count, e.g. 100 before and 120 after gives
            // "20 items added".
            result = ("Successful ( " + (dataset.getItemCount() - counter)) + " items added )";
        }
        return result;
    }
    
	@Override
	public final String getName()
	{
		return "Google Finance";
	}
	
	@Override
	public final String getShortName()
	{
		return "EOD";
	}
}
