/*
 * Draws multi-line text inside the data area's box, each line led by a small filled circle. Lines
 * flow left to right and wrap to a new row when the next one would not fit the width, and any row
 * that would pass the bottom of the box is skipped. Nothing is drawn while the text is null.
 */
package drarivan;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class TitleLabel extends TextBox {
    
    private int innerPad = 2;
    
    private int circleSize = 4;
    
    private String text = null;
    
    private Font textFont = new Font("Dialog", Font.PLAIN, 12);
    
    public final void paintText(Graphics2D g) {
        
        if (text == null) { return; }
        
        g.setColor(this.getBorderColor());

        g.setFont(textFont);

        Rectangle bounds = this.getBounds();
        FontMetrics metrics = g.getFontMetrics(textFont);
        
        int markerSize = circleSize;
        int elemHeight = metrics.getHeight();
        int pad = innerPad;
        
        int curX = bounds.x + pad, curY = bounds.y;

        // Each newline-separated part is placed as its own item, not always on its own row.
        for (String line : text.split("\n")) {

            // pad + marker + pad + text + pad
            int measure = (pad + markerSize + pad + metrics.stringWidth(line) + pad);

            // Wrap when the line does not fit
            if (curX + measure < bounds.x + bounds.width) {

                this.paintLine(g, line, curX, curY, elemHeight);

                curX += measure;

            } else {
                

                // A wrapped line is drawn at the left edge, and curX moves past it so the next
                // line can share the new row.
                curX = bounds.x + measure;
                curY += elemHeight;

                this.paintLine(g, line, bounds.x, curY, elemHeight);
            }
        }
        

    }
    
    private void paintLine(Graphics2D g, String line,
                           int x, int y, int elemHeight) {
        
        int markerSize = circleSize;
        int pad = innerPad;
        
        // Rows whose bottom would fall below the box are dropped, not clipped.
        if (y + elemHeight > getBounds().y + getBounds().height) { return; }
        
        // The marker starts half a row plus half its own size below the row top, and the text
        // baseline sits at the row bottom.
        g.fillOval(x + pad, y + (elemHeight >> 1) + (markerSize >> 1), markerSize, markerSize);
        g.drawString(line, x + (pad + markerSize + pad), y + elemHeight);
    }
    
    public final void setText(String text) {
        this.text = text;
    }

    public final void setTextFont(Font textFont) {
        // A null font is ignored, keeping the previous font.
        if (textFont != null) { this.textFont = textFont; }
    }
    
}
