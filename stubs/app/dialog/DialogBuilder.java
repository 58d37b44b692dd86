// Stand-in for the AppCompat AlertDialog.Builder under a renamed package (outside code): create
// makes a DialogHolder showing the view that was set.
package app.dialog;

import android.content.Context;
import android.view.View;

public class DialogBuilder {
    public final Context context;
    public View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogHolder create() {
        DialogHolder dialog = new DialogHolder(context);
        if (view != null) {
            dialog.setView(view);
        }
        return dialog;
    }
}
