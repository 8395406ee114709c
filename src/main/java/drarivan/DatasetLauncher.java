package drarivan;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Loads one or more series of data to specified application window.
 */
public final class DatasetLauncher {

	//Hashtable of Class-of-series as Keys and Class-of-application as Values.
	private Hashtable appRegistry = new Hashtable();

	/**
	 * Registers Application Window class with a Series class
	 */
	public final void register(final Class seriesClass,
			final Class appWindowClass) {
		appRegistry.put(seriesClass, appWindowClass);
	}

	/**
	 * Loads specified dataset into a new window that shows it.
	 */
	public final void openDataset(final MainFrame app, final DatasetKey key)
			throws IOException, IllegalAccessException, InstantiationException,
			ParserConfigurationException, SAXException {
		DatasetStore store = null;
		Series series = null;
		store = DatasetManager.getDatasetStore();
		// A null from the store means no dataset with this id and group, so nothing is opened.
		if ((series = (Series) store.load(key.getId(), key.getGroup())) == null) {
			MessageLog.showMessage("Dataset '" + key + "' is not found.");
			return;
		}
		Class appWinClass = null;
		Class seriesClass = null;
		// Check if registered
		Iterator iter = appRegistry.keySet().iterator();
		while (iter.hasNext()) {
			appWinClass = (Class) iter.next();
			seriesClass = series.getClass();
			if (appWinClass.isAssignableFrom(seriesClass)) {
				break;
			}
			// Both are cleared so a loop that ends without a match leaves appWinClass null for the
			// check below.
			appWinClass = null;
			seriesClass = null;
		}
		// If not registered, report it...
		if (appWinClass == null) {
			String msg = "Application not registered for dataset: '"
					+ series.getName() + "' [" + series.getSeriesType() + "]";
			MessageLog.showMessage(msg);
			return;
		}

		// ... else, instantiate it loading dataset
		appWinClass = (Class) appRegistry.get(appWinClass);
		// The window class needs a public no-argument constructor and must implement both
		// DocumentWindow and BaseFrame, or the casts here and below fail.
		DocumentWindow window = (DocumentWindow) appWinClass.newInstance();
		applyDataset(window, key, series);

		// and add it to the desktop
		final BaseFrame appFrame = (BaseFrame) window;
		app.getDesktopHandler().addFrame(appFrame);
	}

	/**
	 * Loads specified dataset into an existing window.
	 * Returns True if success; False otherwise.
	 */
	public static boolean loadDataset(final DocumentWindow app, final DatasetKey key)
			throws IOException, IllegalAccessException, InstantiationException,
			ParserConfigurationException, SAXException {
		Series series = null;
		DatasetStore store = DatasetManager.getDatasetStore();
		series = (Series) store.load(key.getId(), key.getGroup());
		return applyDataset(app, key, series);
	}

	/**
	 * Wires up a Series to specified window by putting its associated Plot.
	 * Returns True if success; False otherwise.
	 */
	private static boolean applyDataset(final DocumentWindow app, final DatasetKey key,
			final Series series) {
		if (series == null) {
			String msg = "Dataset '" + key + "' is not found.";
			MessageLog.showMessage(msg);
			return false;
		}
		// Creates a new plot for the series loaded
		Plot plot = null;

		// A missing or unreadable layout is not fatal: the series is still shown, with a null
		// plot.
		try {
			ChartDescriptor chartData = (ChartDescriptor) AppServices
					.getLayoutStore().load(key.getId(), key.getGroup());
			if (chartData != null) {
				plot = chartData.getChart();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The window must accept a null plot, since one is passed whenever no layout is stored.
		try {
			// put series/plot into application
			app.put(plot, series);
			return true;
		} catch (Exception e) {
			MessageLog.showMessage(e.getMessage());
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Loads next/previous dataset into an existing window.
	 */
	public static void cycleDataset(final DocumentWindow app, final int delta) {
		try {
			// Only datasets in the same group as the one now shown are cycled through.
			DatasetKey currentDoc = app.getSeries().getIdentity();
			DatasetKey[] docs = DatasetManager.getDocumentInfos(currentDoc
					.getGroup());
			if (docs.length == 0)
				return; // dataset list empty

			// current dataset index
			int cur = 0;
			// The match is by case-insensitive key text; if nothing matches, cycling starts from
			// index 0.
			for (int i = 0; i < docs.length; i++) {
				if (currentDoc.toString()
						.equalsIgnoreCase(docs[i].toString())) {
					cur = i;
				}
			}
			// current dataset index shifted by delta
			int next = cur + delta;
			// Out-of-range indexes wrap, so with 5 datasets, index 5 becomes 0 and -1 becomes 4.
			if (next > docs.length - 1) {
				next -= docs.length;
			}
			if (next < 0) {
				next += docs.length;
			}
			// If load fails, try again one dataset further in the same direction, until every other
			// dataset of the group has been tried once
			if (!loadDataset(app, docs[next]) && Math.abs(delta) < docs.length - 1) {
				cycleDataset(app, (delta < 0) ? delta - 1 : delta + 1);
			}
		} catch (Exception e) {
			e.printStackTrace();					
		}
	}

}
