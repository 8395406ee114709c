/*
 * Connects an indicator to change events. attach puts the data listener on the input series and on
 * each parameter holding a series, and the parameter listener on every parameter; detach removes
 * the same registrations. The listeners call the abstract update and recalculate hooks.
 */
package drarivan;

public abstract class SeriesIndicator extends Chart {     
	/**
	 * Package-visible so OwnerSeriesListener can move it from one series to another.
	 */
	OwnerDataListener dataListener = new OwnerDataListener(this);
    private OwnerSeriesListener seriesListener = new OwnerSeriesListener(this);
 
    protected final synchronized void attach(AbstractTimeSeries targetSeries,IndicatorParameter[] parameters){
        targetSeries.addChangeListener(dataListener);
        for(IndicatorParameter p : parameters) {
        	p.addListener(seriesListener);
            if(p.getValue() instanceof AbstractTimeSeries) p.getSeries().addChangeListener(dataListener);
        }
    }
    
    /**
     * Give this the same series and parameters as attach, since it removes by object.
     */
    protected final synchronized void detach(AbstractTimeSeries targetSeries,IndicatorParameter[] parameters) {
    	targetSeries.removeChangeListener(dataListener);
    	for(IndicatorParameter p : parameters) {
    		p.removeListener(seriesListener);
    		if(p.getValue() instanceof AbstractTimeSeries) p.getSeries().removeChangeListener(dataListener);
    	}
    }
    
    @Override
    public final IndicatorParameter[] getParameters()
    {
        return ChartDescriptor.getDataFields(this);
    }

    public final String describe()
    {
        return getName() + " ( " + ChartDescriptor.describeFields(this) + " )";
    }

    protected abstract void update();
    protected abstract void recalculate();
}
