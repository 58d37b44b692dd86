// Stand-in for the AppCompat ActionBarContainer (outside code): the view that holds the action
// bar's backgrounds.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public boolean mIsSplit;
    public boolean mIsStacked;
    public Drawable mBackground;
    public Drawable mSplitBackground;
    public Drawable mStackedBackground;

    public ActionBarContainer(Context context) {
        super(context);
    }
}
