package drarivan;

/**
 * Represents hit on data series.
 */
public final class SeriesHit implements ChartHit {

    private Pane item;
    private DataModel area;
    private RenderLayer series;
    private SeriesRenderer element;

    public SeriesHit(Pane item, DataModel area, RenderLayer series, SeriesRenderer element) {
        this.item = item;
        this.area = area;
        this.series = series;
        this.element = element;
    }

    /**
     * getItem returns the RenderLayer, while getSeries returns the Pane.
     */
    public final RenderLayer getItem() {
        return series;
    }

    public final DataModel getArea() {
        return area;
    }

    public final Pane getSeries() {
        return item;
    }

    public final SeriesRenderer getElement() {
        return element;
    }

    @Override
    public final String toString() {
        if (element != null) {
            // The data is cast to XYSeries here, so its name is the display text. A null element is
            // shown as "?".
            return ((XYSeries) element.getSeries()).getName();
        }
        return "?";
    }
}
