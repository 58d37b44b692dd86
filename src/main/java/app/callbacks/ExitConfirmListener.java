/*
 * Click handler for the exit dialog's buttons. Mode 0 shuts the app screen down and every other
 * mode only closes the dialog. Both paths play the activity's fade animation on the clicked view.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;

public final class ExitConfirmListener implements View.OnClickListener {

    public final DigitalMainActivity activity;


    public final AlertDialog dialog;

    public final int mode;


    public ExitConfirmListener(DigitalMainActivity activity, AlertDialog dialog, int second) {
        this.mode = second;
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            default:
                view.startAnimation(activity.fadeAnimation);
                dialog.dismiss();
                break;
            case 0:
                DigitalMainActivity ctx = this.activity;
                view.startAnimation(ctx.fadeAnimation);
                // Results of these two checks are not used
                ctx.isServiceRunning(NetworkBaseGpsService.class);
                ctx.isServiceRunning(ServiceSensor.class);
                // Only GpsService is stopped, and only when isServiceRunning reports that it is
                // running.
                if (ctx.isServiceRunning(GpsService.class)) {
                    ctx.stopService(new Intent(ctx, GpsService.class));
                }
                // The dialog is dismissed before finish() so it is not still showing when the
                // activity window goes away.
                dialog.dismiss();
                ctx.finish();
                break;
        }
    }
}
