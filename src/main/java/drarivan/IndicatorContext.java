/*
 * Holds one indicator's run state: the input series, the date of the last processed bar, the table
 * of output variables, and a factory of child indicators. advance walks from the bar after
 * lastDate to the end, setting lastDate before each onNextBar so the owner's accessors see that
 * bar. reset and clear release the child indicators and then either restart the walk or detach
 * from the series. Static helpers read proxy settings from ConfigStore, storing defaults there,
 * and copy them into Java system properties.
 */
package drarivan;

import java.util.Date;
import java.util.Properties;

public class IndicatorContext
{
	private IndicatorFactory factory;
	private VariableTable  variables;
	private BaseIndicator owner;
	private AbstractTimeSeries series = null;
	/**
	 * A null value means no bar has been processed, so advance starts at bar 0.
	 */
	private Date lastDate = null;

	public IndicatorContext(BaseIndicator indicator)
	{
		owner = indicator;
		factory = new IndicatorFactory();
		variables = new VariableTable(indicator.getName());
	}

	public final void setSeries(AbstractTimeSeries series)
	{
		if (series == null)
		{
			throw new IllegalArgumentException("Initialization: Series == null");
		}
	
		// A second binding throws until clear sets series back to null.
		if (this.series != null) throw new IllegalArgumentException("Initialization: Failed!");
		this.series = series;
		// Every bar already in the series is computed here, at bind time.
		reset();
	}

	// runs the indicator over every bar after the last processed date
	public final void advance()
	{     
		if (series == null) return;
		while (true) {   
			  int size = series.getItemCount();
			  Date date = null;
			  if (lastDate == null) {
			    if (size == 0) return;
			    date = ((AbstractDateItem) series.getItem(0)).getDate();
			    // This runs only on the first bar, before that bar's onNextBar.
			    owner.onFirstBar();
			  }
			  else {
			    int idx = series.indexOf(lastDate);    
			    // Example: with 5 bars and lastDate at index 4, there is no index 5, so the walk
			    // stops until more bars arrive.
			    if (size - 1 < idx + 1) return;
			    date = ((AbstractDateItem) series.getItem(idx + 1)).getDate();
			  }
			  // lastDate is set before the call so that shiftedIndex and getLastDate refer to this
			  // bar.
			  lastDate = date;
			  try {
			    owner.onNextBar();
			  }
			  catch (final IllegalParameterException err) {
			    // The bar stays marked as processed, and the loop moves on to the next one.
			    MessageLog.log(owner.describe() + ":\t" + err.getMessage());
			  }
			  catch (final IllegalArgumentException err) {
			    MessageLog.log(owner.describe() + ":\t" + err.getMessage());
			    // This ends the walk; the next advance resumes after the failed bar.
			    return;
			  }
			}
	}    

	public final void reset()
	{
		// Child indicators are released here, so they are created again with fresh state.
		factory.resetAll();
		lastDate = null;
		advance();
	}

	public final int shiftedIndex(int numBars)
	{       
		int thisIndex = series.indexOf(lastDate);
		int size = series.getItemCount();
		// Example: with the current bar at index 10, numBars 3 gives 7, and numBars 11 gives -1,
		// which throws below.
		int index = thisIndex - Math.abs(numBars);
		if (thisIndex < 0) throw new IllegalParameterException("Date '" + lastDate + "' not found in " + series.getName());
		if (index > size - 1) throw new IllegalParameterException("Out of Range: Index(" + thisIndex + ")");
		if (index < 0) throw new IllegalParameterException("Out of Range: Index(" + index + ")");
		return index;
	}

	public final void clear(){
		factory.resetAll();
		lastDate = null;
		// Unlike reset, this does not run advance, and the context can be bound again.
		series = null;
	}

	public final IndicatorFactory getFactory(){
		return factory;
	}

	public final VariableTable getVariables()
	{
	    return variables;
	}

	public final Date getLastDate(){
		return lastDate;
	}

	public final AbstractTimeSeries getSeries(){
		return series;
	}

	/**
	 * This constructor leaves the owner, factory and variables null.
	 */
	public IndicatorContext()
	{
	}
	
	private static Parameter cacheSetting(Parameter param){
		ParameterMap map;
		map = ConfigStore.load();
		Parameter entry;	
		// A stored entry wins over the given default; when no entry exists, the default is stored
		// so that save persists it.
		entry = map.getEntry(param.getName());
		if(entry == null){
			entry = param;
			map.putEntry(param.getName(), param);
		}
	    return entry;
	}
	public  static Parameter[] getProxySettings(){
		// The array order matters because applyProxySettings reads the entries by index.
		Parameter[] proxyparams = new Parameter[]{
	    cacheSetting(new Parameter(DataTypes2.booleanType,"Enable Http Proxy",false)),
	    cacheSetting(new Parameter(DataTypes2.stringType,"Http Proxy Host","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"Http Proxy Port","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"Http Proxy User","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"Http Proxy Password","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"SSL Proxy Host","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"SSL Proxy Port","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"SOCKS Proxy Host","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"SOCKS Proxy Port","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"FTP Proxy Host","")),
	    cacheSetting(new Parameter(DataTypes2.stringType,"FTP Proxy Port",""))	
	    };
	    return proxyparams;			
	}
	
	public static void applyProxySettings(){
		Parameter[] params = getProxySettings();
		Properties prop = System.getProperties();
		// Each value is copied to the JDK's standard proxy property in the same index order, and
		// then the store is saved.
		prop.put("proxySet",params[0].getValue().toString());
		prop.put("http.proxyHost",params[1].getValue().toString());
		prop.put("http.proxyPort",params[2].getValue().toString());
		prop.put("http.proxyUser",params[3].getValue().toString());
		prop.put("http.proxyPassword",params[4].getValue().toString());
		prop.put("https.proxyHost",params[5].getValue().toString());
		prop.put("https.proxyPort",params[6].getValue().toString());
		prop.put("socksProxyHost",params[7].getValue().toString());
		prop.put("socksProxyPort",params[8].getValue().toString());
		prop.put("ftp.proxyHost",params[9].getValue().toString());
		prop.put("ftp.proxyPort",params[10].getValue().toString());
		ConfigStore.save();
	}
	
}
