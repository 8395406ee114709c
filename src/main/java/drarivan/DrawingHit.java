package drarivan;

/**
 * Represents {@link ChartHit} for chart drawing element.
 *
 */
public final class DrawingHit implements ChartHit {

    private Pane series;
    private ScaleBinding area;
    private Drawing element;

    /**
     * A hit on a drawing element, holding the pane and scale area it was found in.
     */
    public DrawingHit(Pane item, ScaleBinding area, Drawing element) {
        this.series = item;
        this.area = area;
        this.element = element;
    }

    public final ScaleBinding getArea() {
        return area;
    }

    public final Pane getSeries() {
        return series;
    }

    public final Drawing getElement() {
        return element;
    }

    @Override
    public final String toString() {
        // A null element is shown as "?".
        if (element != null) {
            return element.getName();
        }
        return "?";
    }
}
