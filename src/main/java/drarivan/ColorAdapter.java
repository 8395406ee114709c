/*
 * Converts colors to and from the text form r=R,g=G,b=B,a=A for XML binding; marshal and unmarshal
 * delegate to the two static helpers.
 */
package drarivan;

import java.awt.Color;
import java.util.StringTokenizer;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Color XML adapter.
 */
public final class ColorAdapter extends XmlAdapter
{
	public static Color parseColor(String text) {
		// Every character of "rgba,=" is a delimiter, so only the numbers remain, read in order.
		// Missing trailing values default to 0 for red, green and blue and to 255 for alpha, so
		// "r=255,g=0,b=0" gives opaque red.
		StringTokenizer tok = new StringTokenizer(text, "rgba,=");
		int r = 0, g = 0, b = 0, a = 255;
		
		if (tok.hasMoreTokens()) {
			r = Integer.parseInt(tok.nextToken());
		}
		if (tok.hasMoreTokens()) {
			g = Integer.parseInt(tok.nextToken());
		}
		if (tok.hasMoreTokens()) {
			b = Integer.parseInt(tok.nextToken());
		}
		if (tok.hasMoreTokens()) {
			a = Integer.parseInt(tok.nextToken());
		}

		return new Color(r, g, b, a);
	}

	public static String formatColor(Color color) {
		return	"r=" + color.getRed() + 
					",g=" + color.getGreen() + 
					",b=" + color.getBlue() +
					",a=" + color.getAlpha();
	}

	@Override
	public final Object unmarshal(Object colorString) {
		return parseColor((String) colorString);
	}

	@Override
	public final Object marshal(Object color) {
		return formatColor((Color) color);
	}
}
