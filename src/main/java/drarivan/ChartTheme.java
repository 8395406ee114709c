/*
 * Reads chart appearance settings from a Properties table whose keys all start with "chart.".
 * Typed getters append a suffix per kind: ".image" for a file name resolved under baseDir,
 * ".color" for four semicolon-separated integers, ".font" for name, style and size. Each returns
 * null when its key is absent; getString reads "chart." plus the key with no suffix.
 */
package drarivan;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.Properties;

import javax.swing.ImageIcon;

public class ChartTheme implements Identifiable {
    
    private DatasetKey identity;
    
    private Properties properties;
    

    private File baseDir;

    /**
     * Returns null for a missing key, a null or absent base directory, or a missing file; any
     * other exception is printed and also gives null.
     */
    public ImageIcon getImage(String imageKey) {
        String fileName;
        
        if ((fileName = properties.getProperty("chart." + imageKey + ".image")) == null) { return null; }
        
        try {
            
            if (baseDir == null) { return null; }
            if (!baseDir.exists()) { return null; }
            
            File file;
            // The file name is joined to the absolute base path with the platform separator, so it
            // is read as a path relative to baseDir.
            if ((file = new File(baseDir.getAbsolutePath() + File.separator + fileName)).exists()) {
                return new ImageIcon(file.toURI().toURL());
            } else { return null; }
            
        } catch (Exception e) { e.printStackTrace(); return null; }
    }
    
    public Color getColor(String colorKey) {
        
        String s;
        
        if ((s = properties.getProperty("chart." + colorKey + ".color")) == null) { return null; }
        
        String[] inputs;
        // The value must hold at least four integer fields as R;G;B;A, for example "255;0;0;128"
        // for half-transparent red; a short value or a non-number throws, and the Color
        // constructor rejects values outside 0 to 255.
        int R = Integer.parseInt((inputs = s.split(";"))[0]);
        int G = Integer.parseInt(inputs[1]);
        int B = Integer.parseInt(inputs[2]);
        int A = Integer.parseInt(inputs[3]);
        return new Color(R, G, B, A);
    }
    
    
    public Font getFont(String fontKey) {
        
        String s;
        
        if ((s = properties.getProperty("chart." + fontKey + ".font")) == null) { return null; }

        String[] inputs;
        // The value is name;style;size with AWT style codes, so "Dialog;1;12" gives a bold
        // 12-point Dialog font; missing or non-numeric fields throw.
        int fontStyle = Integer.parseInt((inputs = s.split(";"))[1]);
        int fontSize = Integer.parseInt(inputs[2]);
        
        return new Font(inputs[0], fontStyle, fontSize);
    }
    
    public String getString(String key) {
        return properties.getProperty("chart." + key);
    }
    
    public String getThemeName() {
        return identity.getShortDescription();
    }


    public ChartTheme(DatasetKey identity, Properties properties, File baseDir) {
    	this.identity = identity;
        this.properties = properties;
        this.baseDir = baseDir;
    }
    
    public Properties getProperties() {
        return properties;
    }

    @Override
    public DatasetKey getIdentity() {
        return identity;
    }

    @Override
    public void setIdentity(DatasetKey identity) {
        this.identity = identity;
    }
    
}
