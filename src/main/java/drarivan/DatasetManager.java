/*
 * Static helpers built around one dataset store held in a static field. The store is created on
 * first use under the application's Data directory, with a serializer that registers the five
 * dataset classes listed here. The other methods read groups and IDs from that store to build
 * dialogs for creating, choosing or multi-selecting datasets. They turn the answers into keys or
 * loaded series.
 */
package drarivan;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Utility methods for the dataset store and its selection dialogs.
 */
public final class DatasetManager {
	/**
	 * Null until the first call to getDatasetStore.
	 */
	private static DatasetStore datasetStore = null;

	// Provides lazy initialization and caching of the dataset store.
	public static DatasetStore getDatasetStore() {
		if (datasetStore == null) {
			File datasetDir = new File(AppStartup.getAppDirectory() + File.separator + "Data");
			List datasetTypes = getDatasetClasses();

			DatasetXmlFormat serializer = new DatasetXmlFormat();
			for (Object datasetClass : datasetTypes)
				serializer.register((Class) datasetClass);
			datasetStore = new DatasetStore(datasetDir, "dataset", serializer);
			// The index is rebuilt only once, when the store is created.
			datasetStore.reindex();
		}

		return datasetStore;
	}

	@SuppressWarnings("unchecked")
	private static List getDatasetClasses() {
		List classes = new ArrayList();
		classes.add(OhlcTimeSeries.class);
		classes.add(IntradaySeries.class);
		classes.add(TimeSeriesData.class);
		classes.add(XYSeriesData.class);
		classes.add(HistogramData.class);

		return classes;
	}

	@SuppressWarnings("unchecked")
	public static String[] getDatasetTypeNames() {
		List datasetTypes = getDatasetClasses();

		String typeNames[] = new String[datasetTypes.size()];
		for (int i = 0; i < typeNames.length; i++)
			try {
				// Each class is instantiated once just to read its series type. A class that fails
				// leaves a null entry in the array.
				typeNames[i] = ((Dataset) ((Class) datasetTypes.get(i)).newInstance()).getSeriesType();
			} catch (Exception e) {
				e.printStackTrace();
			}

		return typeNames;
	}

	public static DatasetKey createDatasetInfo(String idValue, String groupValue, String descValue) {
		Parameter idParam = new Parameter(DataTypes2.stringType, "ID", idValue);
		Parameter groupParam = new Parameter(DataTypes2.stringType, "Group", groupValue);
		Parameter descParam = new Parameter(DataTypes2.stringType, "Short Description", descValue);

		// The three values are read back after the dialog, so any edits made in it are used for
		// the key.
		ParameterDialog.show("Dataset Description", idParam, groupParam, descParam);

		return new DatasetKey(idParam.getValue().toString(), groupParam.getValue().toString(), descParam.getValue().toString());
	}

	public static DatasetKey chooseDataset() {
		DatasetKey selectedKey = null;
		try {
			// Builds a tree with one node per group holding that group's sorted keys. Any
			// exception produces null.
			TreeSearchPanel dialogTree = new TreeSearchPanel("Documents:");
			DatasetStore store = DatasetManager.getDatasetStore();

			Set<String> groups = store.getGroups();
			for (String groupName : groups) {
				DatasetKey[] childDocuments = DatasetManager.getDocumentInfos(groupName);
				dialogTree.addGroup(groupName, childDocuments);
			}

			selectedKey = (DatasetKey) TreeSearchPanel.chooseItem(dialogTree);
		} catch (Exception e) {
			MessageLog.showMessage(e.toString());
			e.printStackTrace();
		}

		return selectedKey;
	}

	public static Series[] getSelectedDocuments(String title) {
		try {
			List itemKeys = new ArrayList();
			List checkboxes = new ArrayList();

			Set<String> groups;
			DatasetStore store = DatasetManager.getDatasetStore();
			groups = store.getGroups();
			for (String groupName : groups) {
				DatasetKey[] childDocuments = DatasetManager.getDocumentInfos(groupName);
				for (DatasetKey info : childDocuments) {
					// One unchecked checkbox per dataset. itemKeys keeps the matching key at the
					// same index so the answers can be mapped back.
					checkboxes.add(new Parameter(DataTypes2.booleanType, info.toString(), false));
					itemKeys.add(info);
				}
			}

			ParameterDialog.show(title, checkboxes);

			List selectedDocuments = new ArrayList();
			for (int i = 0; i < checkboxes.size(); i++) {
				Parameter checkbox = (Parameter) checkboxes.get(i);
				if ((Boolean) checkbox.getValue()) {
					DatasetKey info = (DatasetKey) itemKeys.get(i);
					// Only the checked datasets are loaded, and each one is cast to Series.
					selectedDocuments.add((Series) store.load(info.getId(), info.getGroup()));
				}
			}

			Series[] selectedSeries = new Series[selectedDocuments.size()];
			selectedDocuments.toArray(selectedSeries);
			return selectedSeries;
		} catch (Exception e) {
			// Any failure, including a load or a cast, discards all selections and returns an
			// empty array.
			MessageLog.showMessage(e.toString());
			e.printStackTrace();
			return new Series[0];
		}
	}

	/**
	 * The keys carry each stored description and are sorted in DatasetKey's natural order.
	 */
	public static DatasetKey[] getDocumentInfos(String group) {
		DatasetStore store = DatasetManager.getDatasetStore();
		Set<String> ids = store.getIds(group);

		List docInfos = new ArrayList();
		for (String id : ids) {
			docInfos.add(new DatasetKey(id, group, store.getDescription(id, group)));
		}

		DatasetKey[] docInfoList = new DatasetKey[docInfos.size()];
		docInfos.toArray(docInfoList);
		Arrays.sort(docInfoList);

		return docInfoList;
	}
}
