/*
 * Closes the dialog it was given when a result arrives and keeps that result's value in the public
 * result field for the caller to read.
 */
package drarivan;

import javax.swing.JDialog;

final class DialogResultHandler implements ResultCallback {

	  public Object result = null;
	  public DialogResultHandler( JDialog dialog ) {  this.dialog = dialog;  }


	  @Override
	  public final void onResult( final Statistics statistics ) 
	  {
	    dialog.dispose();
		result = statistics.getValue();
	  }
	  
	  private JDialog dialog;


	}
