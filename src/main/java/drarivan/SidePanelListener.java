/*
 * Forwards frame activation to the side panel controller, passing null on deactivation. It also
 * holds static helpers that split text on one delimiter and read a whole stream into a string.
 */
package drarivan;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import javax.swing.JInternalFrame;

public class SidePanelListener implements FrameListener {
    private SidePanelController manager;
    
    
    public SidePanelListener( SidePanelController manager) {
        this.manager = manager;
    }

    
    public final void frameActivated( JInternalFrame frame) {
        manager.updateSidePanel( frame);
    }
    

    public final void frameDeactivated() {
        manager.updateSidePanel( null);
    }
    
    
    public SidePanelListener() {
        
    }
    

    /**
     * The array size is the number of delimiters plus one. Blank pieces become null, so "a,,b"
     * split on ',' gives ["a", null, "b"] and "a," gives ["a", null]. Text with no delimiter comes
     * back whole, even when it is blank.
     */
    public static String[] splitString(String string, char delimiter) {
        int splits = 1;
        for (int i = 0; i < string.length(); i++) {
            char character = string.charAt( i);
            if (delimiter == character) ++splits;
        }
        String[] result = new String[ splits];
        int start = 0;
        int index = 0;
        for (int i = 0; i < string.length(); i++) {
            char character = string.charAt( i);
            if (delimiter == character) {
                // After the first piece, start holds the previous delimiter's position, so +1
                // skips that delimiter.
                result[ index] = string.substring( ( (index == 0) ? start : start + 1), i);
                result[ index] = ( (result[ index].trim().equals( "")) ? null : result[ index]);
                index++;
                start = i;
                // Once only the last slot remains, it takes everything after this delimiter.
                if (result.length - 1 == index) {
                    result[ splits - 1] = string.substring( i + 1, string.length());
                    result[ splits - 1] = ( (result[ splits - 1].trim().equals( "" )) ? null : result[ splits - 1]);
                }
            }
        }
        if (result.length == 1) {
            result[ 0] = string;
        }
        return result;
    }
    

    public static String readAll(InputStream is) throws IOException {
        // Every line, including the last one, gets a newline appended, so any line ending becomes
        // a newline. Bytes are decoded with the platform default charset.
        LineNumberReader reader = new LineNumberReader(new InputStreamReader( is));
        String line;
        StringBuffer sb = new StringBuffer();
        while ((line = reader.readLine()) != null) {
            sb.append( line);
            sb.append( "\n");
        }
        reader.close();
        return sb.toString();
    }
}
