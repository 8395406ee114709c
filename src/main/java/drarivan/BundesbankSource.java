/*
 * Fetches one Bundesbank series as CSV and appends its rows as date-value items to a
 * TimeSeriesData dataset. download puts the series code from the dataset metadata into the request
 * URL and parses the semicolon-separated reply. For each row it picks a date pattern by the length
 * of the date cell and reads the value with a decimal comma. A missing code or another series type
 * returns a message; network and parse errors are thrown.
 */
package drarivan;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Bundesbank source.
 */
public final class BundesbankSource extends TimeSeriesSource {
	
	
	/**
	 * The three patterns are 10, 7 and 4 characters long, which is how download tells them apart;
	 * they are static, so every instance shares them.
	 */
	private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
	
	private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	
	
	/**
	 * Constructor.
	 */
	public BundesbankSource()
	{
		
	}
	/**
	 * Download data.
	 */
	@Override
	public final String download(AbstractTimeSeries dataset, Date from, Date to) 
		throws IOException, ParseException 
	{
		DatasetKey key = dataset.getIdentity();
        String seriesCode = key.getMetadata().get("timeseries");
        if (seriesCode == null) 
        {
            return "The dataset description 'TIMESERIES' is not found.";
        }
        String result;
        // Only TimeSeriesData takes the single-value items built below; any other type gets a
        // message naming its series type.
        if (!(dataset instanceof TimeSeriesData)) 
        {
            return "Unsuported time series type: " + (dataset.getSeriesType());
        }
        else 
        {
            String target = "http://www.bundesbank.de/statistik/statistik_zeitreihen_download.php";
            String param = "?func=directcsv&from=&until=&filename=X&csvformat=de&euro=mixed&tr=";
            
            URL url = new URL(target + param + seriesCode);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(connectTimeout);
       
            // Item count before parsing, so the final message can report how many items were
            // added.
            int counter = dataset.getItemCount();
            List rows = PeriodAggregator.readCsv(connection.getInputStream(), ';', 1, 0);
            // Rows 0 to 3 of what readCsv returns are skipped; data is read from index 4.
            for (int i = 4; i < rows.size(); i++) {
                String[] row = (String[])rows.get(i);
                // Rows with no date or no value are skipped, as are rows whose value is a single
                // dot.
                if ((row[0] == null) || (row[1] == null) || (row[1].equals("."))) {
                    continue;
                }
                Date date = null; 
                // A 10-character cell uses the day pattern, a 7-character one the month pattern, a
                // 4-character one the year pattern; any other length leaves date null.
                if (row[0].length() == dayFormat.toPattern().length()) {
                    date = dayFormat.parse(row[0]);
                }
                if (row[0].length() == monthFormat.toPattern().length()) {
                    date = monthFormat.parse(row[0]);
                }
                if (row[0].length() == yearFormat.toPattern().length()) {
                    date = yearFormat.parse(row[0]);
                }
                // The comma becomes a dot, so "1,25" parses as 1.25.
                double value = Double.parseDouble(row[1].replace(',', '.'));
                TimeValueItem item = new TimeValueItem(date, value);
                ((TimeSeriesData) dataset).addItem(item);
            }
            // With 5 items before and 12 after, this reads "Successful ( 7 items added )".
            result = ("Successful ( " + (dataset.getItemCount() - counter)) + " items added )";
        }
        return result;
    }
    
	@Override
	public final String getName()
	{
		return "German Federal Bank (www.bundesbank.de)";
	}
	
	@Override
	public final String getShortName()
	{
		return "Bundesbank";
	}
}
