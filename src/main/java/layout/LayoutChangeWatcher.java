package layout;

import android.view.View;

/**
 * A layout-change listener that can be removed again from the view it watches (the paywall keeps
 * one on the activity's decor view while the dialog shows).
 */
public interface LayoutChangeWatcher extends View.OnLayoutChangeListener {
}
