package drarivan;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

/**
 * Base class for all sources.
 */
public abstract class TimeSeriesSource extends NamedObject 
{
	
	/**
	 * Connection timeout in milliseconds (60000 is one minute) applied by sources when opening a
	 * URL.
	 */
	protected int connectTimeout = 60000;
	
	public TimeSeriesSource()
	{
		
	}
	/**
	 * Downloads data for the series.
	 */
	public abstract String download(AbstractTimeSeries dataset, Date from, Date to) 
		throws IOException, ParseException;
	
	/**
	 * Returns short name for the downloader
	 */
	public abstract String getShortName();
}
