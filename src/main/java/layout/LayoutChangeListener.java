package layout;

import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import app.callbacks.DigitalMainRunnable;

/**
 * Follows the size of a view. Kind 4 watches the dashboard's map view and redraws the route
 * overlay for the new size (DigitalMainRunnable 0); kind 5 re-runs a layout update (the paywall's
 * DialogLayoutUpdater) when the watched window changes size. Both run after the layout pass.
 */
public class LayoutChangeListener implements LayoutChangeWatcher {
    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        if (kind == 4) {
            view.post(new DigitalMainRunnable((DigitalMainActivity) target, view, 0));
        } else {
            view.post((Runnable) target);
        }
    }
}
