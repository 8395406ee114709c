/*
 * Creates and caches child indicators for one parent, keyed by upper-cased name, series name,
 * input field and parameter text, so repeated requests on each bar return one computed instance.
 * It copies parameter values into a new indicator's parameters and turns parameter lists into
 * comma-separated text. write and read store an indicator in an XML element and rebuild it.
 * resetAll releases and forgets every cached indicator.
 */
package drarivan;

import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Element;

public final class IndicatorFactory
{
	private Hashtable cache = new Hashtable();

	public final IndicatorApi create(String indicatorName, AbstractTimeSeries series, DataField field, Object[] parameters)
	{
		String upperName = indicatorName.trim().toUpperCase();
	    // Example: SMA on series X with field F and parameters [20] gives the key "SMA({X,F},20)",
	    // where F is the field's text form.
	    String key = upperName + "({" + series.getName() + "," + field + "},";
		key +=  describeParams(parameters) + ")";
		IndicatorApi indicator = (IndicatorApi) cache.get(key);
		if (indicator == null)
		{
			indicator = (IndicatorApi)AppServices.getIndicatorRegistry().create(indicatorName);
			// Parameters and source are set before setSeries, because setSeries computes all bars
			// at once.
			bindParameters(indicator, parameters);
			indicator.setSource(field);
			indicator.setSeries(series);
			cache.put(key, indicator);
		}
		return indicator;
	}

	private static void bindParameters(Indicator indicator, Object[] params)
	{
		IndicatorParameter[] parameters = indicator.getParameters();
		// The number of values given must match the indicator's parameter count exactly.
		if (parameters.length != params.length) {
			throw new IllegalArgumentException(indicator.getName() + ": Input Parameters length = " + parameters.length);
		}
		for (int i = 0; i < parameters.length; i++)
		{
			// An IndicatorParameter argument passes its current value, not the parameter object.
			if (params[i] instanceof IndicatorParameter) {
				IndicatorParameter param = (IndicatorParameter)params[i];
				parameters[i].setValue(param.getValue());
			}
			else {
				parameters[i].setValue(params[i]);
			}
		}
	}

	/**
	 * Example: a parameter holding 20 followed by 2.5 gives "20,2.5"; an empty array gives "".
	 */
	public static String describeParams(Object[] parameters){
		String paramString = "";
		for (int i = 0; i < parameters.length; i++)
		{
			if (parameters[i] instanceof IndicatorParameter) {
				IndicatorParameter param = (IndicatorParameter)parameters[i];
				paramString += param.getValue();
			}
			else{
				paramString = paramString + parameters[i];
			}
			if (i != parameters.length - 1){
				paramString += ',';
			}
		}
		return paramString;
	}

	/**
	 * Writes an indicator of a chart layout: its name, the key of its input series (getInfo) and
	 * its parameter values; read builds it again from them.
	 */
	public static void write(Element element, BaseIndicator indicator)
	{
		element.setAttribute("indicator", indicator.getIdentity().getId());
		element.setAttribute("id", indicator.getInfo().getId());
		element.setAttribute("group", indicator.getInfo().getGroup());
		for (IndicatorParameter parameter : indicator.getParameters())
		{
			Element node = (Element) element.appendChild(element.getOwnerDocument().createElement("Parameter"));
			node.setAttribute("name", parameter.getName());
			node.setAttribute("value", String.valueOf(parameter.getValue()));
		}
	}

	/**
	 * Creates the indicator from the registry, sets its parameters and computes it on its input
	 * series, loaded from the dataset store.
	 */
	public static BaseIndicator read(Element element)
	{
		try
		{
			BaseIndicator indicator = (BaseIndicator) AppServices.getIndicatorRegistry().create(element.getAttribute("indicator"));
			for (Element node : MenuFactory.getChildElements(element, "Parameter"))
			{
				for (IndicatorParameter parameter : indicator.getParameters())
				{
					// Element parameters with unknown names are ignored, and parameters missing
					// from the element keep their defaults.
					if (parameter.getName().equals(node.getAttribute("name"))) parameter.setValueFromString(node.getAttribute("value"));
				}
			}
			// setSeries computes the indicator at once and attaches its change listeners.
			indicator.setSeries((AbstractTimeSeries) DatasetManager.getDatasetStore().load(element.getAttribute("id"), element.getAttribute("group")));
			return indicator;
		}
		catch (Exception e)
		{
			// Any failure, including a cast or load error, is rethrown as
			// IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

	public final void resetAll(){
		final Enumeration list = cache.elements();
		while(list.hasMoreElements()) {
			IndicatorApi indicator = (IndicatorApi)list.nextElement();
			// release detaches each child from its series and clears its context before the cache
			// is emptied.
			indicator.release();
		}
		cache.clear();
	}

}
