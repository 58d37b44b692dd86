/*
 * Dispatches taps on DigitalMainActivity buttons by kind. The actions are: the battery prompt or
 * the black-box screen, the premium dialog, the about-app dialog, the three speed display modes,
 * the map screen, and an info dialog. Most branches depend on static state shared through
 * DigitalMainActivity, mainly activeNavigationCount, and on tip checks reached through
 * mapController. When a tip has not been marked as seen, a branch hands an ActionRunnable to
 * runInPortrait instead of doing the real action.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import app.car.GuidanceInfo;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapMainActivity;
import com.demo.carhudspeedometer.activity.NotifHistoryActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final DigitalMainActivity activity;

    public MainClickListener(DigitalMainActivity digitalMainActivity, int kind) {
        this.kind = kind;
        this.activity = digitalMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DigitalMainActivity digitalMainActivity = this.activity;
                PowerManager powerManager = (PowerManager) digitalMainActivity.getSystemService("power");
                // With navigation active, the first tap can prompt about battery optimisation.
                // batteryPromptShown limits that prompt to once, so a later tap, or any tap when
                // the app is already exempt, goes to the black-box screen.
                if (DigitalMainActivity.activeNavigationCount > 0) {
                    if (!powerManager.isIgnoringBatteryOptimizations(digitalMainActivity.getPackageName()) && digitalMainActivity.batteryPromptShown < 1) {
                        if (!powerManager.isIgnoringBatteryOptimizations(digitalMainActivity.getPackageName())) {
                            // isTipShown decides between showing the battery dialog directly and
                            // running ActionRunnable kind 8 through runInPortrait.
                            if (digitalMainActivity.mapController.isTipShown()) {
                                digitalMainActivity.showBatteryOptimizationDialog();
                            } else {
                                digitalMainActivity.runInPortrait(new ActionRunnable(digitalMainActivity, 8));
                            }
                        }
                        // Set after prompting, so the next tap goes on to the black-box path.
                        digitalMainActivity.batteryPromptShown = 1;
                        return;
                    }
                    Log.e("REWARDED", "continueToBlackBox");
                    // Logs a BLACKBOX analytics event that carries the device language code under
                    // the key country_code, then opens NotifHistoryActivity.
                    digitalMainActivity.analytics = FirebaseAnalytics.getInstance(digitalMainActivity.getApplicationContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("country_code", Locale.getDefault().getLanguage());
                    digitalMainActivity.analytics.a(bundle, "BLACKBOX");
                    digitalMainActivity.startActivity(new Intent(digitalMainActivity, (Class<?>) NotifHistoryActivity.class));
                    return;
                }
                // Without active navigation, the tap leads to the premium dialog, or to
                // ActionRunnable kind 8 while isTipShown is false.
                if (digitalMainActivity.mapController.isTipShown()) {
                    digitalMainActivity.showPremiumDialog(Locale.getDefault().getLanguage());
                    return;
                } else {
                    digitalMainActivity.runInPortrait(new ActionRunnable(digitalMainActivity, 8));
                    return;
                }
            }
            case 1:
                // Acts only when alertStateE is positive and no navigation is active.
                // Otherwise the tap does nothing.
                if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                    String language = Locale.getDefault().getLanguage();
                    this.activity.showPremiumDialog(language);
                    return;
                }
                return;
            case 2: {
                int navigationCount = DigitalMainActivity.activeNavigationCount;
                DigitalMainActivity digitalMainActivity = this.activity;
                if (navigationCount > 0) {
                    // aboutAppTip200 is written true by TipDismissTask kind 0. Until then, both
                    // navigation states run ActionRunnable kind 6 instead of an about dialog.
                    if (((SharedPreferences) digitalMainActivity.mapController.preferences).getBoolean("aboutAppTip200", false)) {
                        digitalMainActivity.showAboutAppActive();
                        return;
                    } else {
                        digitalMainActivity.runInPortrait(new ActionRunnable(digitalMainActivity, 6));
                        return;
                    }
                }
                // The same preference check as above, but this path leads to the variant of the
                // about dialog for when no navigation is active.
                if (((SharedPreferences) digitalMainActivity.mapController.preferences).getBoolean("aboutAppTip200", false)) {
                    digitalMainActivity.showAboutApp();
                    return;
                } else {
                    digitalMainActivity.runInPortrait(new ActionRunnable(digitalMainActivity, 6));
                    return;
                }
            }
            case 3: {
                // Kinds 3 to 5 record the chosen mode (1 to 3) and set digiSpeedActive before
                // launching. Kinds 3 and 5 open the same activity and differ only in
                // alertState.visible.
                this.activity.selectedMode = 1;
                DigitalMainActivity.digiSpeedActive = 1;
                view.startAnimation(this.activity.fadeAnimation);
                DigitalMainActivity digitalMainActivity = this.activity;
                digitalMainActivity.alertState.visible = false;
                // launchIntent is kept on the activity and started at once.
                digitalMainActivity.launchIntent = new Intent(this.activity, (Class<?>) DigiSpeedActivity.class);
                this.activity.startActivity(this.activity.launchIntent);
                return;
            }
            case 4:
                // Kind 4 does not touch alertState.visible, so it keeps whatever the last kind 3
                // or 5 tap set.
                this.activity.selectedMode = 2;
                DigitalMainActivity.digiSpeedActive = 1;
                view.startAnimation(this.activity.fadeAnimation);
                this.activity.launchIntent = new Intent(this.activity, (Class<?>) SpeedTextActivity.class);
                this.activity.startActivity(this.activity.launchIntent);
                return;
            case 5: {
                this.activity.selectedMode = 3;
                DigitalMainActivity.digiSpeedActive = 1;
                view.startAnimation(this.activity.fadeAnimation);
                DigitalMainActivity digitalMainActivity = this.activity;
                digitalMainActivity.alertState.visible = true;
                digitalMainActivity.launchIntent = new Intent(this.activity, (Class<?>) DigiSpeedActivity.class);
                this.activity.startActivity(this.activity.launchIntent);
                return;
            }
            case 6: {
                view.startAnimation(this.activity.fadeAnimation);
                // Unlike kind 7, this path sets mapSessionState before opening the map.
                DigitalMainActivity.mapSessionState = 1;
                DigitalMainActivity digitalMainActivity = this.activity;
                digitalMainActivity.startActivity(new Intent(digitalMainActivity, (Class<?>) MapMainActivity.class));
                return;
            }
            case 7: {
                // blinkPhase becomes 1 only when GuidanceInfo.ready is true; otherwise it keeps
                // its previous value.
                if (GuidanceInfo.ready) {
                    DigitalMainActivity.blinkPhase = 1;
                }
                DigitalMainActivity digitalMainActivity = this.activity;
                digitalMainActivity.startActivity(new Intent(digitalMainActivity, (Class<?>) MapMainActivity.class));
                return;
            }
            default: {
                DigitalMainActivity digitalMainActivity = this.activity;
                // Any kind from 8 up shows the info dialog, with two fixed string resources as its
                // arguments.
                digitalMainActivity.showInfoDialog(digitalMainActivity.getResources().getString(2132017682), digitalMainActivity.getResources().getString(2132017680));
                return;
            }
        }
    }
}
