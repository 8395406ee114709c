package drarivan;

/**
 * Runs the action stored as the value of the chosen menu entry.
 */
final class MenuItemRunner implements ResultCallback  {

	MenuItemRunner(AnalysisMenu m) {
		
	}
		
		
	@Override
	public final void onResult(Statistics item) {
		
		Action action;
		
		// The entry value must be an Action, or the cast throws.
		action = (Action)item.getValue();
		// The action is called with a null event, so it must not read the event.
		action.actionPerformed(null); 
	}
	
	
}
