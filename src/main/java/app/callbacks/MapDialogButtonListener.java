/*
 * Dismisses a dialog on the map screen when one of its buttons is tapped, first starting the
 * activity's slide-in animation on the tapped view.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.demo.carhudspeedometer.activity.MapMainActivity;

public final class MapDialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final MapMainActivity activity;

    public MapDialogButtonListener(MapMainActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind plays the animation and then dismisses the dialog, so kind has no effect on
        // the result.
        switch (kind) {
            case 0:
                view.startAnimation(activity.slideInAnimation);
                dialog.dismiss();
                break;
            default:
                view.startAnimation(activity.slideInAnimation);
                dialog.dismiss();
                break;
        }
    }
}
