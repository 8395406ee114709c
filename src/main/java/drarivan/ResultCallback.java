/*
 * Receives a computed Statistics result, as DialogResultHandler does.
 */
package drarivan;

public interface ResultCallback
{

	public void onResult(Statistics result);

}
