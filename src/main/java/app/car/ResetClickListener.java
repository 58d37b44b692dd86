/*
 * Handles the two reset-style buttons of the car screens, and kind picks which one. Kind 0
 * switches the average speed limit off on a SpeedLimitScreen. It beeps, clears the limit and alarm
 * flags in DigitalMainActivity, cancels any running countdown, shows a localized notice, rebuilds
 * the screen and resets trip statistics. Any other kind wipes the recent destinations of a
 * DestinationSearchScreen, in both the stored copy and the in-memory list, then refreshes that
 * screen.
 */
package app.car;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import messages.Snackbar;
import screens.LifecycleHolder;
import templates.ClickAction;

import java.util.Locale;

public final class ResetClickListener implements ClickAction {
    public final int kind;
    public final LifecycleHolder owner;

    /**
     * onClick casts owner according to kind, so owner must be a SpeedLimitScreen for 0 and a
     * DestinationSearchScreen for any other value, or the cast throws.
     */
    public ResetClickListener(LifecycleHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        String str;
        switch (this.kind) {
            case 0:
                SpeedLimitScreen speedLimitScreen = (SpeedLimitScreen) this.owner;
                // A failure to create or play the tone is swallowed, so the reset still goes
                // through.
                try {
                    final ToneGenerator toneGenerator = new ToneGenerator(3, 100);
                    toneGenerator.startTone(33, 100);
                    // The generator is let go once the 100 ms tone has had time to finish.
                    new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 200);
                } catch (Throwable ignored) {
                }
                DigitalMainActivity.avgLimitEnabled = 0;
                // This is the same language table as in SpeedLimitScreen.buildTemplate; any
                // unlisted language, for example "ja", falls back to the English text.
                String language = Locale.getDefault().getLanguage();
                if (language.equals("tr")) {
                    str = "Ort. Hız Limiti: KAPALI";
                } else if (language.equals("de")) {
                    str = "Ø Tempolimit: AUS";
                } else if (language.equals("it")) {
                    str = "Limite Velocità Media: DISATTIVATO";
                } else if (language.equals("fr")) {
                    str = "Limite de Vitesse Moyenne : DÉSACTIVÉ";
                } else if (language.equals("es")) {
                    str = "Límite de Velocidad Promedio: DESACTIVADO";
                } else {
                    str = language.equals("pt") ? "Limite de Velocidade Média: OFF" : "Avg. Speed Limit: OFF";
                }
                speedLimitScreen.offText = str;
                Snackbar.make(speedLimitScreen.carContext, speedLimitScreen.offText, 0).show();
                DigitalMainActivity.avgAlarmFired = 0;
                if (DigitalMainActivity.countdownTimer != null) {
                    DigitalMainActivity.countdownTimer.cancel();
                    // The field is cleared after cancelling, so later checks see that no timer is
                    // running.
                    DigitalMainActivity.countdownTimer = null;
                }
                // Invalidating makes the screen build its template again, which now puts the check
                // mark on the OFF/RESET row.
                speedLimitScreen.getScreenManager().invalidate();
                GpsService.resetTripStats();
                return;
            default:
                DestinationSearchScreen destinationSearchScreen = (DestinationSearchScreen) this.owner;
                Context applicationContext = destinationSearchScreen.carContext.getApplicationContext();
                if (applicationContext != null) {
                    try {
                        // Mode 0 is the private mode, and apply writes in the background; if this
                        // step fails, the in-memory list below is still cleared.
                        applicationContext.getSharedPreferences("drfalcon_recent_destinations", 0).edit()
                                .remove("recent_destinations").apply();
                    } catch (Throwable ignored) {
                    }
                }
                destinationSearchScreen.recentDestinations.clear();
                destinationSearchScreen.refresh();
                return;
        }
    }
}
