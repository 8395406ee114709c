/*
 * Holds a fixed table of colours for data series. Six hues (red, yellow, green, cyan, blue,
 * magenta) each get four shades built from channel levels 128, 192 and 255, and the public
 * seriesPaints array lists them after a row of soft tints. No instance is created; only the static
 * array is reachable from outside.
 */
package drarivan;

import java.awt.Color;
import java.awt.Paint;

public abstract class ChartPalette {
    
    /**
     * Each hue has a dark shade at level 128, a normal shade at 192, a bright shade at 255 with
     * the other channels at 64, and a pale shade at 255 with the others at 128.
     */
    private static Color darkRed = new Color(128, 0, 0);

    private static Color red = new Color(192, 0, 0);

    private static Color brightRed = new Color(255, 64, 64);

    private static Color paleRed = new Color(255, 128, 128);

    private static Color darkYellow = new Color(128, 128, 0);

    private static Color yellow = new Color(192, 192, 0);

    private static Color brightYellow = new Color(255, 255, 64);

    private static Color paleYellow = new Color(255, 255, 128);

    private static Color darkGreen = new Color(0, 128, 0);

    private static Color green = new Color(0, 192, 0);

    private static Color brightGreen = new Color(64, 255, 64);

    private static Color paleGreen = new Color(128, 255, 128);

    private static Color darkCyan = new Color(0, 128, 128);

    private static Color cyan = new Color(0, 192, 192);

    private static Color brightCyan = new Color(64, 255, 255);

    private static Color paleCyan = new Color(128, 255, 255);

    private static Color darkBlue = new Color(0, 0, 128);

    private static Color blue = new Color(0, 0, 192);

    private static Color brightBlue = new Color(64, 64, 255);

    private static Color paleBlue = new Color(128, 128, 255);

    private static Color darkMagenta = new Color(128, 0, 128);

    private static Color magenta = new Color(192, 0, 192);

    private static Color brightMagenta = new Color(255, 64, 255);

    private static Color paleMagenta = new Color(255, 128, 255);
    
    /**
     * Entries run soft tints first, then pink, then four groups each led by a grey, with the hues
     * ordered red, blue, green, yellow, magenta, cyan; pale shades close the list without a grey,
     * giving 35 paints.
     */
    public static final Paint[] seriesPaints = new Paint[] {
        new Color(150, 150, 150), new Color(255, 85, 85), new Color(85, 85, 255), new Color(85, 255, 85), new Color(255, 255, 85), new Color(255, 85, 255), new Color(85, 255, 255),
        Color.pink, 
        Color.gray, red, blue, green, yellow, magenta, cyan,
        Color.darkGray, brightRed, brightBlue, brightGreen, brightYellow, brightMagenta, brightCyan,
        Color.lightGray, darkRed, darkBlue, darkGreen, darkYellow, darkMagenta, darkCyan,
        paleRed, paleBlue, paleGreen, paleYellow, paleMagenta, paleCyan,
    };

    
}
