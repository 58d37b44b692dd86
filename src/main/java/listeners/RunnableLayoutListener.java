package listeners;

import app.callbacks.DialogLayoutUpdater;
import layout.LayoutChangeListener;

/** The paywall's name for LayoutChangeListener kind 5: re-runs the dialog layout update. */
public final class RunnableLayoutListener extends LayoutChangeListener {
    public RunnableLayoutListener(DialogLayoutUpdater updater, int kind) {
        super(updater, kind);
    }
}
