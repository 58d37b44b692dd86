/*
 * Runs after a tip dialog: it marks the tip as seen, shows the next dialog and dismisses the tip,
 * depending on kind. Kind 0 sets aboutAppTip200 and shows an about-app dialog. Any other kind sets
 * aboutAppTip9 and shows the premium or the battery optimisation dialog. Which follow-up appears
 * depends on whether DigitalMainActivity.activeNavigationCount is above zero.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.Locale;

public final class TipDismissTask implements Runnable {
    public final int kind;
    public final DigitalMainActivity activity;
    public final AlertDialog dialog;

    public TipDismissTask(DigitalMainActivity digitalMainActivity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = digitalMainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                DigitalMainActivity digitalMainActivity = this.activity;
                try {
                    // Does nothing once the dialog is gone or the activity is finishing or
                    // destroyed. Exceptions in this block are swallowed.
                    if (alertDialog.isShowing() && !digitalMainActivity.isFinishing() && !digitalMainActivity.isDestroyed()) {
                        ((SharedPreferences.Editor) digitalMainActivity.mapController.editor).putBoolean("aboutAppTip200", true).commit();
                        // commit writes the flag synchronously, so MainClickListener kind 2 finds
                        // it true on its next tap and shows the about dialog directly.
                        if (DigitalMainActivity.activeNavigationCount < 1) {
                            digitalMainActivity.showAboutApp();
                        } else {
                            digitalMainActivity.showAboutAppActive();
                        }
                        alertDialog.dismiss();
                    }
                } catch (Exception unused) {
                }
                break;
            }
            default: {
                AlertDialog alertDialog = this.dialog;
                DigitalMainActivity digitalMainActivity = this.activity;
                try {
                    if (alertDialog.isShowing() && !digitalMainActivity.isFinishing() && !digitalMainActivity.isDestroyed()) {
                        ((SharedPreferences.Editor) digitalMainActivity.mapController.editor).putBoolean("aboutAppTip9", true).commit();
                        // The flag is committed before the next dialog appears. With navigation
                        // active, the battery optimisation dialog is shown instead of the premium
                        // dialog.
                        if (DigitalMainActivity.activeNavigationCount < 1) {
                            digitalMainActivity.showPremiumDialog(Locale.getDefault().getLanguage());
                        } else {
                            digitalMainActivity.showBatteryOptimizationDialog();
                        }
                        alertDialog.dismiss();
                    }
                } catch (Exception unused) {
                }
                break;
            }
        }
    }
}
