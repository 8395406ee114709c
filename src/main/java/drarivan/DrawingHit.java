/*
 * Hit-test result naming a drawing element together with the pane and data model it was found in,
 * as built by the hit test over overlay elements.
 */
package drarivan;

/**
 * Represents {@link ChartHit} for chart drawing element.
 *
 */
public final class DrawingHit implements ChartHit {

    private Pane pane;
    private DataModel area;
    private ChartElement3 element;

    public DrawingHit(Pane pane, DataModel area, ChartElement3 element) {
        this.pane = pane;
        this.area = area;
        this.element = element;
    }

    public final DataModel getArea() {
        return area;
    }

    public final Pane getSeries() {
        return pane;
    }

    public final ChartElement3 getElement() {
        return element;
    }

    @Override
    public final String toString() {
        // Shows the drawing's name, or "?" when the hit was built with a null element.
        if (element != null) {
            return element.getName();
        }
        return "?";
    }
}
