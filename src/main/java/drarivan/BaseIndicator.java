/*
 * Runs subclass indicators bar by bar on top of SeriesIndicator. setSeries gives the input series
 * to an IndicatorContext, which walks the bars and calls onFirstBar once and then onNextBar for
 * each bar, and these run the subclass hooks. Inside the hooks, the accessors read the context's
 * current bar, or a bar some count back. plotValue and plotPoint store results as named
 * SeriesVariable entries in the context's VariableTable and register one renderer per name on
 * first use. update processes new bars, recalculate clears the chart and replays from the first
 * bar, and release detaches the listeners and empties the context.
 */
package drarivan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Date;

public abstract class BaseIndicator
extends SeriesIndicator
implements IndicatorApi
{
	/**
	 * IndicatorContext's constructor calls getName() here, before any subclass field initialisers
	 * have run.
	 */
	private IndicatorContext context = new IndicatorContext(this);
	/**
	 * With the name Default, valueOfAt reads each bar's own field instead of a fixed one.
	 */
	private DataField inputSource = DataField.create("Default", DataTypes2.doubleType);
	/**
	 * Identity of the input series, used in plotted series names and by IndicatorFactory.write; it
	 * is null until setSeries or setInfo sets it.
	 */
	private DatasetKey info;

	/**
	 * The context rejects a second series, so this works only once until release clears it.
	 */
	@Override
	public final void setSeries(AbstractTimeSeries series) {
		// info is set first because context.setSeries at once runs the hooks over every existing
		// bar, and createSeries reads info to name the plotted series.
		info = series.getIdentity();
		context.setSeries(series);
		super.attach(series,ChartDescriptor.getDataFields(this));
	}

	@Override
	protected final void update(){
		context.advance();
	}

	@Override
	protected final void recalculate(){
		// The chart's series map is emptied before the context replays, so every series is built
		// again from the first bar.
		super.reset();
		context.reset();
	}

	@Override
	public final void release()
	{
		// This must run before context.clear, which sets the series that detach needs to null.
		super.detach(context.getSeries(), ChartDescriptor.getDataFields(this));
		super.reset();
		context.clear();
	}

	public final DatasetKey getInfo() {
		return info;
	}

	public final void setInfo(DatasetKey info){
		this.info = info;
	}

	public final VariableTable getVariables()
	{
		return context.getVariables();
	}

	@Override
	public final double getValue(String name, Date barDate)
	{
		return context.getVariables().getValue(name, barDate);
	}
                                  
	protected final double itemCount(String name)
	{
		// getOrCreate means an unknown name yields an empty variable and a count of 0 instead of
		// an exception.
		SeriesVariable var = context.getVariables().getOrCreate(name);
		return var.getItemCount();
	}           

	protected final double previous(String name)
	{
		SeriesVariable var = context.getVariables().getOrCreate(name);
		int numBars = 0;
		int count = var.getItemCount();
		if (count == 0) throw new IllegalParameterException("Out of Range: Previous(" + numBars + ")");
		// Finds the stored point at the previous bar's date. Example: points exist for bars 0 to 3
		// but bar 4 was skipped, and the current bar is 5: the search misses with insertion point
		// 4, giving -5, and -(-5)-2 = 3, which is bar 3's point.
		int index = var.binarySearch(dateAt(1));
		// not found: take the entry just before the insertion point
		if (index < 0) index = -index - 2;
		// The date comes before every stored point, so there is no earlier value.
		if (index < 0) throw new IllegalParameterException("Out of Range: Previous(" + numBars + ")");
		DataField field = ((TimeValueItem) var.getItem(index)).getField();
		return ((Number) ((TimeValueItem) var.getItem(index)).getValue(field)).doubleValue();
	}           

	public final AbstractTimeSeries getSeries()
	{
		return context.getSeries();
	}

	protected final void plotValue(String label, double value){
		// getLastDate is the date of the bar now being processed.
		plotPoint(label, context.getLastDate(), value);
	}

	protected final void plotPoint(String label, Date date, double value)
	{
		SeriesVariable var = context.getVariables().getOrCreate(label);
		// NaN and infinite values store nothing, but the series is still created below so the
		// label exists.
		if(Double.isInfinite(value) || Double.isNaN(value));
		else var.update(new TimeValueItem(date,value));
		SeriesRenderer series = super.getSeries(label);
		if (series == null) createSeries(label);
	}

	public final void createSeries(String label)
	{
		SeriesVariable var = context.getVariables().getOrCreate(label);
		SeriesRenderer series = super.getSeries(label);
		IndicatorParameter[] params = ChartDescriptor.getDataFields(this); 
		String paramText = IndicatorFactory.describeParams(params);
		String description = "?";
		if (info != null)description = info.getShortDescription();
		// Example: label EMA, input description X and parameter 38 give the name "EMA( {X}, 38 )";
		// the name is "?" in place of X when info is null.
		var.setName(label + "( " + "{" + description + "}, " + paramText + " )");
		// The name is reset on every call, but the renderer is added only once per label.
		if (series == null)
		{
			DataRenderer style = new LineStyle();
			super.putSeries(label, new SeriesRenderer(var, style, null));
		}
	}
             
	protected final void plotStyled(String label, PlotType type){
		plotWith(label, type, null, 1.0f);
		}

	protected final void plotWith(String label,PlotType style,Color color,float width)
	{          
	    SeriesRenderer series = super.getSeries(label);
		// The style applies only when the label has no series yet, so call this before the first
		// plot of that label.
		if (series == null){
			createSeries(label);
			super.setPlotType(label, style, color, new BasicStroke(width));
		}
	}

	protected final IndicatorApi createIndicator(String name,String seriesName,Object... parameters){
		VariableTable vars = context.getVariables();
		IndicatorFactory factory = context.getFactory();
		// Table keys are upper-cased, so this finds a variable only when seriesName is already
		// trimmed and in upper case.
		AbstractTimeSeries series = (AbstractTimeSeries) vars.getTable().get(seriesName);
		DataField field = DataField.create("Default", DataTypes2.doubleType);
		// When no variable matches, the child runs on this indicator's input series and reads the
		// field named seriesName. For "Default", it reads each bar's own field.
		if (series == null) {
			field = DataField.create(seriesName, DataTypes2.doubleType);
			series = context.getSeries();
		}
		// The factory caches children by name, series, field and parameter values, so calling this
		// on every bar returns the same computed instance.
		return factory.create(name, series, field, parameters);
	}           

	protected final int currentIndex()
	{
		return indexAt(0);
	}

	private int indexAt(int numBars){
		// shiftedIndex uses the absolute value, so -2 and 2 both mean two bars back.
		return context.shiftedIndex(numBars);
	}           

	protected final Date currentDate(){
		return dateAt(0);
	}

	protected final Date dateAt(int numBars) {
		AbstractDateItem p = (AbstractDateItem) context.getSeries().getItem(indexAt(numBars));
		return p.getDate();
	}
                     
	protected final double currentValue() {
		return valueAt(0);
	}

	protected final double valueAt(int numBars) {
		return valueOfAt(inputSource, numBars);
	}

	protected final double valueOf(DataField field) {
		return valueOfAt(field, 0);
	}
             
	protected final double valueOfAt(DataField field, int numBars)
	{
		int index = indexAt(numBars);
		AbstractDateItem point = (AbstractDateItem) context.getSeries().getItem(index);
		// The match is case-insensitive, so "default" also selects the bar's own field.
		if (field.getName().equalsIgnoreCase("Default")) field = point.getField();
		return ((Number) point.getValue(field)).doubleValue();
	}

	public final void onNextBar()
	{
		calculate();
		compute();
	}
                 
	public final void onFirstBar()
	{
		initialize();
		setup();
		defineThresholds();
	}
                 
	@Override
	public final void setSource(DataField field)
	{
		// This affects the first pass only if it is called before setSeries, which
		// IndicatorFactory.create does.
		inputSource = field;
	}
                         
	// Subclasses implement each hook under one of its names; all of them run.
	protected void initialize(){}
	protected void setup(){}
	protected void defineThresholds(){}
	protected void calculate(){}
	protected void compute(){}
}
