package drarivan;

import java.util.ArrayList;
import java.util.List;

/**
 * OverlayList
 * class to organize elements for the overlay phase.
*/

public final class OverlayList
{
	private List elements;

	public OverlayList()
	{
		elements = new ArrayList();
	}

	public final List<ChartElement> getElements()
	{
		return elements;
	}

	/**
	 * Elements are kept in insertion order; duplicates and nulls are not rejected.
	 */
	public final void addElement(ChartElement ce)
	{
		elements.add(ce);
	}
	
}
