/*
 * Checks that ConfigStore settings persist across a simulated restart. Before each test,
 * reflection points the private static configFile at a fresh temporary path and clears the cached
 * config, so load reads only that file. Afterwards the previous file and the http.proxyHost system
 * property are put back.
 */
package drarivan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConfigStoreTest {

    private File file;
    private Object savedFile;
    private String savedHost;

    /**
     * Opens a private static field of ConfigStore; get and set with a null target then act on the
     * class itself.
     */
    private static Field field(String name) throws Exception {
        Field field = ConfigStore.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Forgets the cached settings, as a new start of the program does. */
    private static void restart() throws Exception {
        field("config").set(null, null);
    }

    @Before
    public void useTemporaryFile() throws Exception {
        file = File.createTempFile("drarivan", ".cfg");
        // Only the unique path is kept: deleting the file makes the first load start with no saved
        // settings.
        file.delete();
        savedFile = field("configFile").get(null);
        field("configFile").set(null, file);
        savedHost = System.getProperty("http.proxyHost");
        restart();
    }

    @After
    public void restore() throws Exception {
        field("configFile").set(null, savedFile);
        restart();
        file.delete();
        if (savedHost == null)
            System.clearProperty("http.proxyHost");
        else
            System.setProperty("http.proxyHost", savedHost);
    }

    @Test
    public void settingsSurviveSaveAndReload() throws Exception {
        ConfigStore.load().putEntry("Look and Feel", new Parameter(DataTypes2.stringType, "Look and Feel", "javax.swing.plaf.nimbus.NimbusLookAndFeel"));
        ConfigStore.load().putEntry("Enable Http Proxy", new Parameter(DataTypes2.booleanType, "Enable Http Proxy", Boolean.TRUE));
        ConfigStore.load().putEntry("Retries", new Parameter(DataTypes2.longType, "Retries", Long.valueOf(3)));
        ConfigStore.save();

        restart();
        ParameterMap config = ConfigStore.load();

        // Exactly three keys show the reload adds nothing else, and the value checks show that
        // Boolean and Long values come back with those types.
        assertEquals(config.getKeys().toString(), 3, config.getKeys().size());
        assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", config.getEntry("Look and Feel").getValue());
        assertEquals(Boolean.TRUE, config.getEntry("Enable Http Proxy").getValue());
        assertEquals(Long.valueOf(3), config.getEntry("Retries").getValue());
        assertEquals("Retries", config.getEntry("Retries").getName());
    }

    @Test
    public void editedProxySettingIsAppliedAgainAtNextStart() throws Exception {
        Parameter[] proxy = IndicatorContext.getProxySettings();
        // The proxy group holds eleven parameters, with the host at index 1.
        assertEquals(11, proxy.length);
        proxy[1].setValue("proxy.example.org");
        IndicatorContext.applyProxySettings();
        assertEquals("proxy.example.org", System.getProperty("http.proxyHost"));

        System.clearProperty("http.proxyHost");
        // With both the system property and the cache cleared, the host can only come back from
        // the saved file, as at a new start of the program.
        restart();
        IndicatorContext.applyProxySettings();
        assertEquals("proxy.example.org", System.getProperty("http.proxyHost"));
        assertEquals("proxy.example.org", IndicatorContext.getProxySettings()[1].getValue());
    }
}
