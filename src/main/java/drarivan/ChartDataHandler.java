package drarivan;

import org.w3c.dom.Element;

/**
 * Writes the identity (id and group) of each charted series and reads the series back from the
 * dataset store.
 */
public final class ChartDataHandler extends DataGroupSerializer {

	public ChartDataHandler(DrawingSerializer drawingSerializer) throws IllegalAccessException, InstantiationException {
		super(drawingSerializer);
	}

	/**
	 * A series without an identity is written without id and group, and is not read back.
	 */
	@Override
	protected void writeEntityExtra(Element entityElement, Series2 series) {
		DatasetKey key = series.getIdentity();
		if (key != null) {
			// Both attributes are always written together; readEntityExtra reads the two to load
			// the series.
			entityElement.setAttribute("id", key.getId());
			entityElement.setAttribute("group", key.getGroup());
		}
	}

	/**
	 * @return the stored series, or null when it is not in the dataset store
	 */
	@Override
	protected Series2 readEntityExtra(Element entityElement) {
		try {
			return (Series2) DatasetManager.getDatasetStore().load(entityElement.getAttribute("id"),
					entityElement.getAttribute("group"));
		} catch (Exception e) {
			// A series that cannot be loaded is logged and left out, so the rest of the chart is
			// still read.
			e.printStackTrace();
			return null;
		}
	}
}
