/*
 * Keeps one application configuration map in memory. It is loaded lazily from an XML file in the
 * application directory and written back to that file on request. Both methods are synchronized on
 * the class, so they share one lock. save() goes through load(), so it writes the cached map, or
 * an empty one if nothing was loaded yet.
 */
package drarivan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
* Configuration Storage Service.
*/
public final class ConfigStore
{
	/**
	 * The file and the cached map are static, so every caller sees the same configuration.
	 */
	private static File configFile = new File(AppStartup.getAppDirectory() + File.separatorChar + "drarivan.cfg");
	private static ParameterMap config = null;
	private static ParameterMapSerializer configSerializer = new ParameterMapSerializer();
	
	/**
	* Load Configurations.
	* @return Configurations
	*/
	public static synchronized ParameterMap load()
	{
		// After the first call the cached map is returned, and the file is not read again.
		if (config != null)
			return config;
		
		if (configFile.exists())
		{
			try
			{
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities or DTDs
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(new FileInputStream(configFile));
				Element root = doc.getDocumentElement();
				// The serializer returns an array, and only its first map is kept.
				config = configSerializer.read(root)[0];
			}
			catch (Exception ex)
			{
				// A file that cannot be parsed is reported and then replaced by an empty map, so
				// callers never get null.
				ex.printStackTrace();
				MessageLog.showMessage(ex.getMessage());
				config = new ParameterMap();
			}
		}
		else
			config = new ParameterMap();
		return config;
	}
	
	/**
	* Save Configurations.
	*/
	public static synchronized void save()
	{
		try
		{
			// Going through load() makes sure a map exists before it is written out.
			ParameterMap config = load();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.newDocument();
			Element root = (Element)doc.appendChild(doc.createElement("Configurations"));
			configSerializer.write(root, config);
			// The document has a single root element, "Configurations", and is written in UTF-8
			// over the existing file.
			MenuFactory.writeXml(doc, new FileOutputStream(configFile), "UTF-8", null);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			MessageLog.showMessage(ex.getMessage());
		}		
	}
}
