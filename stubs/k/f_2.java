// Stand-in for AndroidX AlertController, obfuscated name (outside code): e = the list view,
// k = the negative button.
package k;

import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

public class f_2 {
    public AlertController$RecycleListView e;
    public TextView k;
}
