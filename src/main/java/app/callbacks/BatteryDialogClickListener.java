/*
 * Handles button clicks inside the main activity's AlertDialogs, with the mode choosing what the
 * button does. Most modes start an external screen, such as the battery optimisation settings, the
 * phone dialer, another installed app or its store page, and then dismiss the dialog. Mode 1 and
 * the default dismiss first and only then decide whether to act, based on the activity's lifecycle
 * and the static navigation and subscription state of DigitalMainActivity.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.Locale;

public final class BatteryDialogClickListener implements View.OnClickListener {
    public final DigitalMainActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public BatteryDialogClickListener(DigitalMainActivity digitalMainActivity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = digitalMainActivity;
        this.dialog = alertDialog;
    }

    /**
     * In modes 2 to 6, dismiss() comes after startActivity, so the dialog stays open if the launch
     * throws.
     */
    public final void onClick(View view) {
        DigitalMainActivity digitalMainActivity;
        int i;
        Intent intent;
        switch (this.mode) {
            case 0:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                digitalMainActivity.getClass();
                try {
                    // Mode 0 first asks the system to exempt this package, named by a "package:"
                    // URI, from battery optimisation.
                    Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent2.setData(Uri.parse(new StringBuilder("package:").append(digitalMainActivity.getPackageName()).toString()));
                    digitalMainActivity.startActivity(intent2);
                } catch (Exception e) {
                    // If the direct request cannot be started, it falls back to the general
                    // optimisation list; if that also fails, the dialog is still dismissed.
                    try {
                        digitalMainActivity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    } catch (Exception e2) {
                    }
                }
                this.dialog.dismiss();
                return;
            case 1:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                digitalMainActivity.getClass();
                this.dialog.dismiss();
                // Sign-in starts only if the activity is alive, no navigation is counted as
                // active, and neither an own subscription nor a web premium session exists.
                if (!digitalMainActivity.isFinishing() && !digitalMainActivity.isDestroyed() && DigitalMainActivity.activeNavigationCount <= 0 && !DigitalMainActivity.hasOwnSubscription(digitalMainActivity.getApplicationContext()) && !WebSessionHelper.isPremium(digitalMainActivity.getApplicationContext())) {
                    digitalMainActivity.startGoogleSignIn();
                    return;
                }
                return;
            case 2:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                digitalMainActivity.getClass();
                // ACTION_DIAL only opens the dialer with the number filled in; the user must place
                // the call.
                digitalMainActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:112")));
                this.dialog.dismiss();
                return;
            case 3:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                digitalMainActivity.startActivity(digitalMainActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                this.dialog.dismiss();
                return;
            case 4:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                // Modes 4 to 6 follow one pattern: launch the named package if it is installed (a
                // non-null launch intent), otherwise open its store details page.
                intent = digitalMainActivity.getPackageManager().getLaunchIntentForPackage("com.samsung.android.app.watchmanager");
                if (intent != null) {
                    digitalMainActivity.startActivity(intent);
                } else {
                    digitalMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.samsung.android.app.watchmanager")));
                }
                this.dialog.dismiss();
                return;
            case 5:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                intent = digitalMainActivity.getPackageManager().getLaunchIntentForPackage("com.samsung.android.app.watchmanager2");
                if (intent != null) {
                    digitalMainActivity.startActivity(intent);
                } else {
                    digitalMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.samsung.android.app.watchmanager2")));
                }
                this.dialog.dismiss();
                return;
            case 6:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                intent = digitalMainActivity.getPackageManager().getLaunchIntentForPackage("com.google.android.wearable.app");
                if (intent != null) {
                    digitalMainActivity.startActivity(intent);
                } else {
                    digitalMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.wearable.app")));
                }
                this.dialog.dismiss();
                return;
            default:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                digitalMainActivity.getClass();
                this.dialog.dismiss();
                try {
                    // The default mode acts only when no navigation is active: if
                    // mapController.m() returns true it shows the premium dialog for the device's
                    // language code, otherwise it shows the mode-8 video dialog in portrait.
                    if (DigitalMainActivity.activeNavigationCount < 1) {
                        if (digitalMainActivity.mapController.m()) {
                            digitalMainActivity.showPremiumDialog(Locale.getDefault().getLanguage());
                        } else {
                            digitalMainActivity.runInPortrait(new ActionRunnable(digitalMainActivity, 8));
                        }
                    }
                } catch (Throwable th) {
                }
                return;
        }
    }
}
