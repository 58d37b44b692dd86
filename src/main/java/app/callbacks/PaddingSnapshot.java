/*
 * Captures, at construction, a view's layout parameters, its relative paddings and, for a
 * LinearLayout, its orientation. The captured values are kept alongside the owning activity.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class PaddingSnapshot {

    public final DigitalMainActivity activity;

    public final ViewGroup.LayoutParams layoutParams;

    public final int paddingStart;

    public final int paddingTop;

    public final int paddingEnd;

    public final int paddingBottom;

    public final int orientation;

    public PaddingSnapshot(DigitalMainActivity ctx, View view) {
        this.activity = ctx;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int swap = DigitalMainActivity.alertStateD;
        ctx.getClass();
        this.layoutParams = DigitalMainActivity.copyLayoutParams(layoutParams);
        // Start and end follow layout direction, so in a right-to-left layout the start padding is
        // the right side.
        paddingStart = view.getPaddingStart();
        paddingTop = view.getPaddingTop();
        paddingEnd = view.getPaddingEnd();
        paddingBottom = view.getPaddingBottom();
        if (view instanceof LinearLayout) {
            orientation = ((LinearLayout) view).getOrientation();
        } else {
            // LinearLayout orientations are 0 (horizontal) or 1 (vertical), so -1 marks a view
            // that is not a LinearLayout.
            orientation = -1;
        }
    }

}
