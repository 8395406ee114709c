/*
 * Connects frame activation on the desktop to the menu bar, rebuilding the menus for the new
 * frame, or with no frame on deactivation. Static helpers copy a date-keyed series into parallel
 * arrays of dates, epoch-millisecond x values and numeric y values.
 */
package drarivan;

import java.util.Date;

import javax.swing.JInternalFrame;

public class MenuFrameListener implements FrameListener {
    private MainMenuBar menuBar;
    
    
    public MenuFrameListener(MainMenuBar menuBar) {
        this.menuBar = menuBar;
    }


    public final void frameActivated(JInternalFrame frame) {
        menuBar.updateMenus( frame);
    }
    
    
    public final void frameDeactivated() {
        menuBar.updateMenus( null);
    }
    
    
    public MenuFrameListener() {
        
    }
    

    /**
     * Covers every item; an empty series gives an empty dataset.
     */
    public static SeriesData createDataset(AbstractTimeSeries timeSeries) {
        if (timeSeries.getItemCount() == 0) return new SeriesData( new Date[0], new double[0], new double[0]);
        return createDatasetRange( timeSeries, null, 0, timeSeries.getItemCount() - 1);
    }
    

    /**
     * Bounds are inclusive and may be given in either order; start 5 and end 2 copy items 2 to 5
     * into arrays of length 4 at positions 0 to 3. When field is null, each item's own field
     * supplies its y value.
     */
    public static SeriesData createDatasetRange(AbstractTimeSeries timeSeries, DataField field, int start, int end) {
        int from = Math.min( start, end);
        int to = Math.max( start, end);
        double[] xvalues = new double[ to - from + 1];
        double[] yvalues = new double[ to - from + 1];
        Date[] dates = new Date[to - from + 1];
        
        for (int i = from; i <= to; i++) {
            AbstractDateItem item = (AbstractDateItem) timeSeries.getItem( i);
            DataField usedField = (field != null) ? field : item.getField();
            dates[ i - from] = (Date) item.getKey();
            // Each y value must be a Number, or the cast throws ClassCastException.
            xvalues[ i - from] = ((Date) item.getKey()).getTime();
            yvalues[ i - from] = ((Number) item.getValue( usedField)).doubleValue();
        }
        
        return new SeriesData( dates, xvalues, yvalues);
    }
}
