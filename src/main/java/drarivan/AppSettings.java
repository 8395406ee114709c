/*
 * Holds the application-wide settings as static Parameter defaults and matches them by name
 * against the ParameterMap loaded from ConfigStore.
 */
package drarivan;

public final class AppSettings {
	
	
	public static Parameter defaultChartTheme;
	public static Parameter lookAndFeel;
	
	
	static {
		defaultChartTheme = new Parameter(DataTypes2.stringType, "Default Chart Theme", "Black");
		lookAndFeel = new Parameter(DataTypes2.stringType, "Look and Feel", "javax.swing.plaf.metal.MetalLookAndFeel");
	}

	
	/**
	 * Returns the stored parameter that has the same name. When there is none, the given default
	 * is put into the loaded map under that name and returned.
	 */
	public static Parameter resolve(Parameter parameter) {

		ParameterMap map;
		Parameter stored;
		
		map = ConfigStore.load();
 
		if ((stored = map.getEntry(parameter.getName())) == null) 
		{
			map.putEntry(parameter.getName(), stored = parameter);
		}
		
		return stored;
	}
	
	
	/**
	 * Each call reloads the store through resolve.
	 */
	public static Parameter[] getSettings() {

		return new Parameter[] {
				resolve(defaultChartTheme),
				resolve(lookAndFeel),
		};
	}
	
}
