/*
 * Pairs a full range with a view range that the zoom operations move. setViewRange and zoomOut
 * clamp the view to the full range, while zoomIn, resetView and the full-range setters do not
 * check it.
 */
package drarivan;

/**
 * Data range containing mutable ranges objects.
 * <br> The view can be lower than the full range, and cannot exceed its limits.
 */
public final class ValueRange
{
    private Range fullRange;
    private Range viewRange;

    public ValueRange( double low, double high )
    {
        this.fullRange = new Range( low, high );
        viewRange = new Range( low, high );
    }

    public final void setFullRange( double low, double high )
    {
        this.fullRange.set( low, high );
    }

    /**
     * Only widens the range: a full range of 0..100 extended with 20..150 becomes 0..150.
     */
    public final void extendFullRange( double low, double high )
    {
        fullRange.set( Math.min( low, this.fullRange.getMin() ),
                               Math.max( high, this.fullRange.getMax() ) );
    }

    public final Range getFullRange()
    {
        return fullRange;
    }

    public final Range getViewRange()
    {
        return viewRange;
    }

    public final void setViewRange( double low, double high )
    {
        // A reversed request is ignored, and each end is then clamped on its own, so full 0..100
        // with a request of -10..50 gives 0..50.
        if( low > high )
        {
            return;
        }
        double min = fullRange.getMin();
        double max = fullRange.getMax();

        if( low < min )
        {
            viewRange.setMin( min );
        }
        else
        {
            viewRange.setMin( low );
        }
        if( high > max )
        {
            viewRange.setMax( max );
        }
        else
        {
            viewRange.setMax( high );
        }
    }

    public final void zoomOut( int p )
    {
        // p is a percentage of the current span added to each side: view 50..150 with p 10 becomes
        // 40..160, and each end stops at the full range.
        double z = (viewRange.getSpan() * (p / (double)100));

        double l = viewRange.getMin();
        double h = viewRange.getMax();

        double leftMax = fullRange.getMin();
        double rightMax = fullRange.getMax();

        viewRange.setMin( l - z >= leftMax  ? l - z : leftMax );
        viewRange.setMax( h + z <= rightMax ? h + z : rightMax );
    }

    public final void zoomIn( int p )
    {
        // Each side moves in by p percent of the span, so 50..150 with p 10 becomes 60..140, and a
        // p of 50 or more makes the ends meet or cross.
        double z = viewRange.getSpan() * (p / (double)100);

        viewRange.set( viewRange.getMin() + z,
                           viewRange.getMax() - z );
    }

    /**
     * Shows the last length percent of the full range, as zoomIn and zoomOut take percentages.
     * With full range 0..200 and length 20, the view becomes 160..200.
     */
    public final void setLength( double length )
    {
        setViewRange( fullRange.getMax() - fullRange.getSpan() * (length / 100), fullRange.getMax() );
    }

    public final void resetView()
    {
        viewRange.set( fullRange.getMin(),
                           fullRange.getMax() );
    }

}
