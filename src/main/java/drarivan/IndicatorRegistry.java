/*
 * Maps indicator keys to indicator classes so that indicators can be created by name. registerAll
 * clears the table and registers each known class, and register instantiates that class once to
 * read its identity and build a trimmed, upper-cased key. create rebuilds the same kind of key
 * from a name and returns a new instance, and getIndicatorNames lists the keys. Until registerAll
 * has run the table is empty, so create throws for every name.
 */
package drarivan;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public final class IndicatorRegistry {

	/**
	 * The keys are DatasetKey objects of type INDICATOR and the values are Class objects, so a
	 * lookup depends on DatasetKey equality.
	 */
	private Hashtable indicators;

	
	public IndicatorRegistry() {
		this.indicators = new Hashtable();
	}

	
	public final void registerAll() {
	
		// Clearing first lets registerAll run again without duplicate warnings for classes already
		// stored.
		this.indicators.clear();
		register(VolumeIndicator.class);
		register(SmaIndicator.class);
		register(MacdIndicator.class);
		register(RsiIndicator.class);
		register(MomentumIndicator.class);
		register(BollingerBands.class);
		register(EmaIndicator.class);
		register(StochasticOscillatorIndicator.class);
		register(PercentageChangeIndicator.class);
		register(CandlestickPatternIndicator.class);
		
		register(RSquaredIndicator.class);
		register(MovingRegressionSlopeIndicator.class);
		register(StandardDeviationIndicator.class);
		register(ExponentialSmoothingIndicator.class);
		register(MovingRegressionIndicator.class);
		register(HodrickPrescottTrendIndicator.class);
		register(HodrickPrescottCycleIndicator.class);
		register(KernelRegressionIndicator.class);
		register(AutoregressionIndicator.class);
		register(FractionalDifferencingIndicator.class);
	}

	
	@SuppressWarnings("unchecked")
	private void register(Class indicatorClass) {
	
		try { 
	
			DatasetKey identity;
			DatasetKey key;
			
			// Each class needs a no-argument constructor that newInstance can call. If the call
			// fails, the exception is printed and shown, and the class is skipped.
			identity = ((Indicator)indicatorClass.newInstance()).getIdentity();
			
			// indicators are looked up by their upper-cased name
			key = new DatasetKey(identity.getId().trim().toUpperCase(), "INDICATOR");
			key.setShortDescription(identity.getShortDescription());			
			key.setDisplayed(true);
			
			// When a second class gives the same key after trimming and upper-casing, it is not
			// stored: the first class stays and a message is shown.
			if (!this.indicators.containsKey(key))
			{
				this.indicators.put(key, indicatorClass);
				
			} else {
			
				MessageLog.showMessage("Duplicate Indicator Name in Context: " + identity);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageLog.showMessage(e.toString());
		}
	}

	
	public final Indicator create(String name) {
	
		// Trimming and upper-casing make ' sma ' and 'SMA' give the same id.
		DatasetKey key = new DatasetKey(name.trim().toUpperCase(), "INDICATOR");

		if (!this.indicators.containsKey(key)) {
			throw new IllegalArgumentException("Indicator '" + key + "' is not found.");
		}
		
		
		try {
			
			// Each call returns a new instance, and a failure during construction is wrapped in
			// IllegalArgumentException.
			return (Indicator)((Class)this.indicators.get(key)).newInstance();
			
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	
	public final DatasetKey[] getIndicatorNames() {
	
		List list; 
		
		// The keys come in the Hashtable's enumeration order, not in registration order.
		list = Collections.list(this.indicators.keys());
		return (DatasetKey[])list.toArray(new DatasetKey[list.size()]);
	}
}
