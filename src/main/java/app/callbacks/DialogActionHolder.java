/*
 * Holds a billing prompt controller, an int selector and two button/label pairs, and forwards a
 * query result plus these values to a DialogResultTask run on the activity's UI thread.
 */
package app.callbacks;

import android.widget.Button;

import app.delegate.TaggedDelegate;
import app.result.QueryResult;

public final class DialogActionHolder {
    public final int name;
    public final Button owner;
    public final BillingPromptController state;
    public final Button firstButton;
    public final String firstLabel;
    public final String secondLabel;

    public DialogActionHolder(BillingPromptController pinManager, int i, Button button, String str, Button button2, String str2) {
        this.state = pinManager;
        this.name = i;
        this.firstButton = button;
        this.firstLabel = str;
        this.owner = button2;
        this.secondLabel = str2;
    }

    public final void postResult(QueryResult result, TaggedDelegate delegate) {
        DialogResultTask task = new DialogResultTask(this.state, this.name, result, delegate, this.firstButton, this.firstLabel, this.owner, this.secondLabel);
        // runOnUiThread runs the task at once when already on the UI thread, otherwise queues it
        // there, so the buttons it receives are handled on that thread.
        this.state.activity.runOnUiThread(task);
    }
}
