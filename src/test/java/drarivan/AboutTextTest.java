/*
 * Reads the bundled about and licence resources with SidePanelListener.readAll and checks how each
 * begins and ends. The about text must open with the program name and AppStartup.version on a line
 * of its own and end in a newline. The licence must be HTML containing its agreement title.
 */
package drarivan;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutTextTest {

    @Test
    public void aboutTextIsReadLineByLine() throws Exception {
        String text = SidePanelListener.readAll(Drarivan.class.getResource("resources/about.txt").openStream());
        assertTrue(text, text.startsWith("Drarivan " + AppStartup.version + "\n"));
        assertTrue(text.endsWith("\n"));
    }

    @Test
    public void licenceTextIsFoundForTheStartup() throws Exception {
        // StartupThread reads it the same way; a missing resource would skip the agreement
        String text = SidePanelListener.readAll(Drarivan.class.getResource("resources/license.txt").openStream());
        assertTrue(text, text.startsWith("<html>") && text.contains("Drarivan License Agreement"));
    }
}
