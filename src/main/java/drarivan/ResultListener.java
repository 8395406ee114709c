/*
 * Notified of a run's start, each series-and-record result, cancellation and finish.
 */
package drarivan;

public interface ResultListener
{

	public void onResult(Pair pair);
	
	public void onStart();
	
	public void onCancel();
	
	public void onFinish();

}
