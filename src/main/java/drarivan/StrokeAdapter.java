/*
 * Converts a BasicStroke to and from a semicolon-separated string of width, end cap, line join,
 * miter limit, dash phase and dash array, in that order.
 */
package drarivan;

import java.awt.BasicStroke;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * BasicStroke XML adapter.
 */
public final class StrokeAdapter extends XmlAdapter
{
	public static String strokeToString(BasicStroke stroke) {
		String text = "";
		text += stroke.getLineWidth() + ";";
		text += stroke.getEndCap() + ";";
		text += stroke.getLineJoin() + ";";
		text += stroke.getMiterLimit() + ";";
		text += stroke.getDashPhase() + ";";
		text += Derivative.arrayToString(stroke.getDashArray());
		return text;
	}

	/**
	 * Expects six tokens, the last holding dash values between square brackets separated by '|'.
	 * Empty brackets give a null dash array and so a solid stroke. Example: "2.0;0;0;10.0;0.0;[]"
	 * yields a stroke 2 wide with butt caps and miter joins.
	 */
	public static BasicStroke parseStroke(String text) {
		String[] tokens = text.split(";");
		float lineWidth = Float.parseFloat(tokens[0]);
		int endCap = Integer.parseInt(tokens[1]);
		int lineJoin = Integer.parseInt(tokens[2]);
		float miterLimit = Float.parseFloat(tokens[3]);
		float dashPhase = Float.parseFloat(tokens[4]);
		String arrayToken = tokens[5];
		int openBracketPos = arrayToken.indexOf("[");
		int closedBracketPos = arrayToken.indexOf("]");
		arrayToken = arrayToken.substring(openBracketPos + 1, closedBracketPos);
		
		String[] arrayStr = arrayToken.trim().equalsIgnoreCase("") ? new String[0] : SidePanelListener.splitString(arrayToken, '|');
		
		float[] array = new float[arrayStr.length];
		
		for (int a = 0; a < array.length; a++) {
			array[a] = Float.parseFloat(arrayStr[a]);
		}
		
		return new BasicStroke(lineWidth, endCap, lineJoin, miterLimit, array.length == 0 ? null : array, dashPhase);
	}

	@Override
	public final Object unmarshal(Object text) {
		return parseStroke((String) text);
	}

	@Override
	public final Object marshal(Object stroke) {
		return strokeToString((BasicStroke) stroke);
	}
}
