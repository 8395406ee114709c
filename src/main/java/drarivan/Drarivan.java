package drarivan;

/**
* Starts the application.
*
*/
public class Drarivan {

	/**
	 * Constructor.
	 */
	public Drarivan() {
		// Creating the launcher starts the application.
		new AppLauncher();
	}


	/**
	 * Entry procedure.
	 */
	public static void main(String[] args) {
		new Drarivan();
	}
}
