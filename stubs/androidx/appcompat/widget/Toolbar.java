// Stand-in for the AppCompat Toolbar (outside code).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        super(context);
    }

    /** Shows the overflow menu: a plain stand-in. */
    public boolean v() {
        return false;
    }
}
