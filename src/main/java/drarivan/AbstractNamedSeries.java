/*
 * Abstract time series base whose constructor only passes the given name up to AbstractTimeSeries.
 */
package drarivan;

public abstract class AbstractNamedSeries extends AbstractTimeSeries {
    public AbstractNamedSeries(String name) {
        super(name);
    }
}
