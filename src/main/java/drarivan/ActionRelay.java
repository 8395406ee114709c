/*
 * Receives a Statistics result whose value must be an Action and fires that action with a null
 * event.
 */
package drarivan;

final class ActionRelay implements ResultCallback {
    ActionRelay() {
    }

    @Override
    public final void onResult(Statistics result) {
        Action action = (Action) result.getValue();
        action.actionPerformed(null);
    }
}
