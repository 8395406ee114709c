/*
 * Shared rendering hints built once in a static block: antialiasing is on, and speed is preferred
 * for rendering, color rendering and alpha interpolation.
 */
package drarivan;

import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Map;

public final class RenderingHintsDefaults
{
     private static Map hints = new HashMap();
     
     static
     {
         hints.put( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
         hints.put( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );
         hints.put( RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED );
         hints.put( RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED );
     }
     /**
      * Returns the same map to every caller, so changes made through it affect all later users.
      */
     public static Map getHints()
     {
         return hints;
     }
}
