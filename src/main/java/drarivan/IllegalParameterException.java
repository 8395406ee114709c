package drarivan;

/**
 * Signals an illegal argument.
 * 
 */
public final class IllegalParameterException extends IllegalArgumentException {

	/**
	 * Constructor.
	 * @param s an exception message
	 */
	public IllegalParameterException(String s) {
		// Passes the message to IllegalArgumentException.
		super(s);
	}
}
