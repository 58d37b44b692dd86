// Stand-in for the AppCompat AlertDialog under the package its builder names (outside code): the
// same dialog as dialogs.DialogHolder.
package app.dialog;

import android.content.Context;

public class DialogHolder extends dialogs.DialogHolder {
    public DialogHolder(Context context) {
        super(context);
    }
}
