/*
 * Positions the chart data area and the axes of a Pane. layoutAxes sets the bounds returned by the
 * pane's title to the pane bounds inset by the left and right offsets and by topOffset, then sizes
 * each visible axis and stacks it outward from that area. Left axes grow leftward and right axes
 * grow rightward, each next to the ones already placed.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

public final class AxisLayout {
    
    private double fixedSize = -1;

    private Pane axisKeeper;
    

    public AxisLayout(Pane axisKeeper) {
        this.axisKeeper = axisKeeper;
    }

    /**
     * The reserved argument is not read; topOffset is both the gap above the data area and the
     * amount taken off every axis height.
     */
    public final void layoutAxes(Graphics2D g2, int topOffset, int reserved) {
        
        Rectangle totalArea = axisKeeper.getBounds();
        Rectangle locationBounds = axisKeeper.getTitle().getBounds();
        
        List entries = axisKeeper.getEntries();
        
        locationBounds.setBounds(new Rectangle((int)totalArea.getX() + leftOffset, (int)totalArea.getY() + topOffset,
                                               ((int)totalArea.getWidth() - rightOffset - leftOffset), (int)(totalArea.getHeight() - topOffset)));
        
        // Place visible axes to the left and right of the chart area
        
        int leftWidth = 0;
        // Running totals of widths already used on each side, so the next axis sits just outside
        // the previous one.
        int rightWidth = 0;
        
        for (int i = 0; i < entries.size(); i++) {
            
            AxisComponent component = ((AxisBinding)entries.get(i)).getAxis();
            
            // Hidden axes are skipped without taking any width, so visible axes close up around
            // them.
            if (!((Axis)component).isVisible()) { continue; }
            
            int width = component.measureWidth(g2, ((AxisBinding)entries.get(i)).getPlot().getTransform());
            int height = (int)(totalArea.getHeight() - topOffset);
            
            ((Axis)component).getBounds().setSize(width, height);
            
            // With the data area at minX=100 and left axes 30 and 20 wide, the first goes to x=70
            // and the second to x=100-20-30=50; an axis on neither side is sized but left where it
            // was.
            if (component.getSide() == AxisSide.Left) {
                ((Axis)component).getBounds().setLocation((int)locationBounds.getMinX() - width - leftWidth, (int)locationBounds.getMinY());
                
                leftWidth += width;
            } else if (component.getSide() == AxisSide.Right) {
                ((Axis)component).getBounds().setLocation((int)locationBounds.getMinX() + (int)locationBounds.getWidth() + rightWidth, (int)locationBounds.getMinY());
                
                rightWidth += width;
            }
        }
    }
    
    /**
     * Both offsets start at -1 until set, which widens the area by one pixel on each side when
     * applied in layoutAxes.
     */
    private int leftOffset = -1;

    private int rightOffset = -1;
    
    public final double getFixedSize() {
        return fixedSize;
    }

    public final void setFixedSize(double fixedSize) {
        this.fixedSize = fixedSize;
    }

    public final void setLeftOffset(int offset) {
        leftOffset = offset;
    }

    public final void setRightOffset(int offset) {
        rightOffset = offset;
    }

}
