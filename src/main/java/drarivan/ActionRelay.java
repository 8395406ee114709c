package drarivan;

final class ActionRelay implements ResultCallback {
    ActionRelay() {
    }

    @Override
    public final void onResult(Statistics results) {
        // The result value is expected to be an Action. Any other type throws ClassCastException.
        Action action = (Action) results.getValue();
        action.actionPerformed(null);
    }
}
