package drarivan;

/**
 * Represents hit on data series.
 */
public final class SeriesHit implements ChartHit {

    private Pane pane;
    private DataModel area;
    private RenderLayer layer;
    private SeriesRenderer element;

    public SeriesHit(Pane pane, DataModel area, RenderLayer layer, SeriesRenderer element) {
        this.pane = pane;
        this.area = area;
        this.layer = layer;
        this.element = element;
    }

    public final RenderLayer getLayer() {
        return layer;
    }

    public final DataModel getArea() {
        return area;
    }

    public final Pane getPane() {
        return pane;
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
