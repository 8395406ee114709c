/*
 * Converts fonts to and from the text form family,style,size, with the style written as plain,
 * bold or italic.
 */
package drarivan;

import java.awt.Font;
import java.util.StringTokenizer;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Font XML adapter.
 */
public final class FontAdapter extends XmlAdapter
{
	/**
	 * All three comma-separated parts are required, or nextToken throws. Any style word other than
	 * bold or italic reads as plain; "Dialog,bold,12" gives a 12-point bold Dialog font.
	 */
	public static Font parseFont(String text) {
		StringTokenizer tok = new StringTokenizer(text, ",");
		String family = tok.nextToken();
		String styleStr = tok.nextToken();
		int style = 0;
		if (styleStr.equalsIgnoreCase("bold")) style = Font.BOLD;
		if (styleStr.equalsIgnoreCase("italic")) style = Font.ITALIC;
		int size = Integer.parseInt(tok.nextToken());
		
		return new Font(family, style, size);
	}

	/**
	 * The style is compared for equality, so a font that is both bold and italic matches neither
	 * check and is written as plain.
	 */
	public static String formatFont(Font font) {
		String fontStyle = "plain";
		if (font.getStyle() == Font.BOLD) fontStyle = "bold";
		if (font.getStyle() == Font.ITALIC) fontStyle = "italic";
		
		return	font.getName() + 
					"," + fontStyle + 
					"," + font.getSize();
	}

	@Override
	public final Object unmarshal(Object fontString) {
		return parseFont((String) fontString);
	}

	@Override
	public final Object marshal(Object font) {
		return formatFont((Font) font);
	}
}
