package drarivan;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Draws the text one line per newline, each line preceded by a small filled circle, inside this
 * box's bounds.
 */
public final class TitleLabel extends TextBox {
    
    private int innerPad = 2;
    
    private int circleSize = 4;
    
    private String text = null;
    
    private Font font2 = new Font("Dialog", Font.PLAIN, 12);
    
    public final void paintText(Graphics2D g) {
        
        if (text == null) { return; }
        
        g.setColor(this.getBorderColor());

        Graphics2D g2 = g;

        g.setFont(font2);

        Rectangle size1 = this.getBounds();
        FontMetrics metrics = g2.getFontMetrics(font2);
        
        int markerSize = circleSize;
        int elemHeight = metrics.getHeight();
        int pad = innerPad;
        
        int curX1 = size1.x + pad;
        int curY1 = size1.y;

        int curX = curX1, curY = curY1;

        String label = text;
        for (String line : label.split("\n")) {

            // pad + marker + pad + text + pad
            int measure = (pad + markerSize + pad + metrics.stringWidth(line) + pad);

            // Wrap when the line does not fit
            if (curX + measure < size1.x + size1.width) {

                this.paintLine(g, line, curX, curY, elemHeight);

                curX += measure;

            } else {
                

                // After wrapping, the next line starts right after this one on the new row.
                curX = size1.x + measure;
                curY += elemHeight;

                this.paintLine(g, line, size1.x, curY, elemHeight);
            }
        }
        

    }
    
    private void paintLine(Graphics2D g, String line,
                           int x, int y, int elemHeight) {
        
        int markerSize = circleSize;
        int pad = innerPad;
        
        // Lines that would go past the bottom of the box are dropped, not clipped.
        if (y + elemHeight > getBounds().y + getBounds().height) { return; }
        
        // The circle is offset by half the line height plus half the marker size from the top of
        // the line.
        g.fillOval(x + pad, y + (elemHeight >> 1) + (markerSize >> 1), markerSize, markerSize);
        g.drawString(line, x + (pad + markerSize + pad), y + elemHeight);
    }
    
    public final void setText(String text) {
        this.text = text;
    }

    public final void setFont2(Font font2) {
        if (font2 != null) { this.font2 = font2; }
    }
    
}
