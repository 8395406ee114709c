/*
 * A named time series for one indicator output, holding its dataset identity and a second name;
 * toString returns getName.
 */
package drarivan;

public final class SeriesVariable extends TimeSeriesData { 
	private String name2 = null;
	
	public SeriesVariable(String dataName,DatasetKey info,String name2){
		super(dataName);
		super.setIdentity(info);
		this.name2 = name2;
	}

	@Override
	public final String toString(){
		return this.getName();
	}
	
	public final String getName2(){
		return name2;
		}

}
