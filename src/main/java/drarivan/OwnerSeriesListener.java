package drarivan;

/**
 * Listens for parameter changes on the owning indicator.
 */
final class OwnerSeriesListener implements ParameterListener {
	private SeriesIndicator owner;

	@Override
	public final synchronized void parameterChanged(ParameterEvent event){
		// a changed series parameter moves the data listener from the old series to the new one
		if(event.getParameter().getType() == DataTypes.datasetType) {
			if(event.getOldValue() instanceof AbstractTimeSeries) ((AbstractTimeSeries)event.getOldValue()).removeChangeListener(owner.dataListener);
			if(event.getNewValue() instanceof AbstractTimeSeries) ((AbstractTimeSeries)event.getNewValue()).addChangeListener(owner.dataListener);
		}

		// Any parameter change rebuilds the whole indicator, even when no series was swapped.
		owner.recalculate();
	}

	OwnerSeriesListener(SeriesIndicator owner){
		this.owner = owner;
	}

}
