/*
 * Maps output names to SeriesVariable instances for one indicator, trimming and upper-casing names
 * so lookups ignore case and surrounding spaces. getOrCreate makes a variable on first use.
 * getValue reads a stored point by exact date and throws when the name or the date is absent. Two
 * static Swing helpers sit here as well: one centres a window on screen and one builds buttons
 * from actions.
 */
package drarivan;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JButton;

public class VariableTable
{        
	private Hashtable table;
	private String group;
	
	public VariableTable(String key){
		table = new Hashtable();
		// The owner name, trimmed and lower-cased, becomes the group of every variable's
		// DatasetKey.
		group = key.trim().toLowerCase();
	}
	
	public final SeriesVariable getOrCreate(String name){
		String key = name.trim().toUpperCase();
		SeriesVariable var = (SeriesVariable) table.get(key);
		if (var == null){
			// Example: " ema " becomes the key EMA and the id "EMA(<current millis>)", and the
			// untrimmed name is kept as the description.
			DatasetKey info = new DatasetKey(key + "(" + System.currentTimeMillis() + ")",group,name);
			var = new SeriesVariable(key,info,key);
			table.put(key, var);
		}
	    return var;
	}
	               
	public final double getValue(String name, Date date)
	{
		String key = name.trim().toUpperCase();
		SeriesVariable var = (SeriesVariable) table.get(key);
		if (var == null) throw new IllegalParameterException("Variable '" + name + "' cannot be resolved!");
		// Unlike BaseIndicator.previous, this needs an exact date match.
		int index = var.indexOf(date);
		if (index < 0) throw new IllegalParameterException("Date '" + date + "' not found in " + var.getName());
	    Object data = ((TimeValueItem) var.getItem(index)).getValue(((TimeValueItem) var.getItem(index)).getField());
	    return ((Number) data).doubleValue();
	}
	
	public final Hashtable getTable()
	{
		// The live table is returned, with upper-case keys.
		return table;
	}     

	/**
	 * This constructor leaves the table null.
	 */
	public VariableTable()
	{
	}

    public static void centerWindow(Window win) {
        final Dimension ssize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension wsize = win.getSize();
        // The sizes are clamped only to compute the position; the window is not resized.
        if (wsize.height > ssize.height) wsize.height = ssize.height;
        if (wsize.width > ssize.width) wsize.width = ssize.width;
        // Example: a 1920×1080 screen and an 800×600 window give (560, 240); a window wider than
        // the screen gets x = 0.
        int x=(ssize.width-wsize.width)/2;
        int y=(ssize.height-wsize.height)/2;
        win.setLocation(x,y);
    }
    
    public static JButton[] createButtons(final Action[] actions, final boolean isPainted, final boolean isFilled){
    	final JButton[] buttons = new JButton[actions.length];
    	for (int i = 0; i < buttons.length; i++) {
    		buttons[i] = new JButton(actions[i]);
    		buttons[i].setRolloverEnabled(true);
    		buttons[i].setBorderPainted(isPainted);
    		// Each action serves as both the button's action and its mouse listener; isPainted
    		// controls whether the border is drawn.
    		buttons[i].addMouseListener(actions[i]);
    	} 
    	return buttons;
    }
    

}
