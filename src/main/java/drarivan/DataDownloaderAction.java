/*
 * Opens a new data downloader frame with Yahoo Finance, Google Finance and Bundesbank time series
 * sources and adds it to the application's desktop handler.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class DataDownloaderAction extends AppAction {
	/**
	 * The static icon is loaded once per class, not once for each action instance.
	 */
	private static ImageIcon icon = ResourceLoader.loadIcon("downloader", "download", "png");
	
	public DataDownloaderAction(MainFrame app) {
		super(app);
		configure("Data Downloader", "Data Downloader", icon);
	}
	
	@Override
	public final void actionPerformed(ActionEvent e){
		DataDownloaderFrame frame = new DataDownloaderFrame();
		frame.setSources(new TimeSeriesSource[]{new YahooFinanceSource(), new GoogleFinanceSource(), new BundesbankSource()});
		getApp().getDesktopHandler().addFrame(frame);
	}
}
