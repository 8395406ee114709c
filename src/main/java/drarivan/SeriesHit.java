package drarivan;

/**
 * Represents hit on data series.
 */
public final class SeriesHit implements ChartHit {

    private Pane item;
    private ScaleBinding area;
    private Series series;
    private StyledSeries element;

    public SeriesHit(Pane item, ScaleBinding area, Series series, StyledSeries element) {
        this.item = item;
        this.area = area;
        this.series = series;
        this.element = element;
    }

    /**
     * getItem returns the Series, while getSeries returns the Pane.
     */
    public final Series getItem() {
        return series;
    }

    public final ScaleBinding getArea() {
        return area;
    }

    public final Pane getSeries() {
        return item;
    }

    public final StyledSeries getElement() {
        return element;
    }

    @Override
    public final String toString() {
        if (element != null) {
            // The data is cast to Dataset here, so its name is the display text. A null element is
            // shown as "?".
            return ((Dataset) element.getData()).getName();
        }
        return "?";
    }
}
