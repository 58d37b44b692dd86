/*
 * Runs an ImageView fade tied to a dialog as a chain of tasks. Each instance performs one step and
 * creates the next step with a new mode. The fade in takes 120 ms, the pause 900 ms and the fade
 * out 180 ms, so a full run lasts about 1.2 s. At the end, DispatchRunnable(25) receives the
 * activity and the dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.widget.ImageView;

import app.dispatch3.DispatchRunnable;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

public final class FadeDialogTask implements Runnable {

    public final DigiSpeedActivity activity;
    public final int mode;


    public final ImageView view;

    public final AlertDialog dialog;

    public FadeDialogTask(DigiSpeedActivity activity, ImageView view, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    // Sequence: fade in (default) -> wait (0) -> fade out (1) -> DispatchRunnable
    @Override
    public final void run() {

        DigiSpeedActivity activity1 = this.activity;
        ImageView view1 = this.view;
        AlertDialog dlg = this.dialog;
        switch (this.mode) {
            case 1:
                f4.f_2 map1 = DigiSpeedActivity.googleMap;
                // The activity is checked again after the 900 ms wait. If it is finishing or
                // destroyed by then, neither the fade out nor the DispatchRunnable runs, and the
                // chain simply stops.
                if (!activity1.isFinishing() && !activity1.isDestroyed()) {
                    view1.animate()
                            .alpha(0.0f)
                            .setDuration(180L)
                            .withEndAction(new DispatchRunnable(25, activity1, dlg))
                            .start();
                }
                break;
            case 0:
                f4.f_2 map2 = DigiSpeedActivity.googleMap;
                activity1.getClass();
                // This waiting step does not check the activity itself. The check happens when
                // mode 1 runs.
                view1.postDelayed(new FadeDialogTask(activity1, view1, dlg, 1), 900L);
                break;
            default:
            f4.f_2 map3 = DigiSpeedActivity.googleMap;
            // If the activity is already finishing or destroyed, no step of the chain starts.
            if (!activity1.isFinishing() && !activity1.isDestroyed()) {
                view1.animate()
                        .alpha(1.0f)
                        .setDuration(120L)
                        .withEndAction(new FadeDialogTask(activity1, view1, dlg, 0))
                        .start();
            }
        }
    }

}
