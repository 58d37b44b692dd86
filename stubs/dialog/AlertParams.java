// Stand-in for AndroidX AlertController.AlertParams under a renamed package (outside code): what
// the dialog builder will show.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public class AlertParams {
    public final Context context;
    public View customTitleView;
    public CharSequence title;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
