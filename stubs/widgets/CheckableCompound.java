// Stand-in for the AppCompat checked text view, renamed (outside code).
package widgets;

import android.content.Context;
import android.widget.CheckedTextView;

public class CheckableCompound extends CheckedTextView {
    public CheckableCompound(Context context) {
        super(context);
    }
}
