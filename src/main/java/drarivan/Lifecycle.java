package drarivan;

/**
 * Provides common methods used for managing the lifecycle of model objects.
 */
public interface Lifecycle {
	/**
	 * Starts the current instance.
	 */
	void start();

	/**
	 * Stops the current instance.
	 */
	void stop();
}
