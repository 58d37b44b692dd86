// Stand-in for the AppCompat AlertDialog under a renamed package (outside code): a framework alert
// dialog.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHolder extends AlertDialog {
    public DialogHolder(Context context) {
        super(context);
    }
}
