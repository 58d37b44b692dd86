/*
 * Stores the average speed limit chosen from one preset row of SpeedLimitScreen, with each
 * listener bound to one screen and one speed. A click beeps first. If
 * DigitalMainActivity.recordingBusy shows no recording in progress, it writes the speed to
 * settings, turns the limit on, shows a localized confirmation, rebuilds the screen and resets
 * trip statistics. While a recording is busy, it only shows a localized wait message and changes
 * nothing.
 */
package app.car;

import android.content.SharedPreferences;
import android.media.ToneGenerator;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import messages.Snackbar;
import settings.SettingsStore;
import templates.ClickAction;
import format.MessageFormatter;

import java.util.Locale;

public final class SpeedLimitClickListener implements ClickAction {
    public final SpeedLimitScreen screen;
    public final int speed;

    public SpeedLimitClickListener(SpeedLimitScreen screen, int speed) {
        this.screen = screen;
        this.speed = speed;
    }

    @Override
    public final void onClick() {
        SpeedLimitScreen speedLimitScreen = this.screen;
        int speed = this.speed;
        // Tone failures are ignored, so audio problems never block the selection itself.
        try {
            new ToneGenerator(3, 100).startTone(33, 100);
        } catch (Throwable ignored) {
        }
        // Changes are accepted only while recordingBusy is below 1. Otherwise nothing is stored, and
        // only a localized "please wait" message is shown.
        if (DigitalMainActivity.recordingBusy < 1) {
            SettingsStore settingsStore = speedLimitScreen.settings;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsStore.editor;
            editor.putInt("speedLimit", speed);
            // commit writes synchronously, so the value is stored before the invalidate call below
            // causes the screen to be rebuilt.
            editor.commit();
            // Setting 1 makes buildTemplate show the active-limit title and put a check mark on
            // the row whose preset equals the stored limit.
            DigitalMainActivity.avgLimitEnabled = 1;
            // Languages outside the six listed, for example "nl", get the English text.
            String language = Locale.getDefault().getLanguage();
            if (language.equals("tr")) {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Ort. Hız Limiti: ", " km/h");
            } else if (language.equals("de")) {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Ø Tempolimit: ", " km/h");
            } else if (language.equals("it")) {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Limite Velocità Media: ", " km/h");
            } else if (language.equals("fr")) {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Limite de Vitesse Moyenne: ", " km/h");
            } else if (language.equals("es")) {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Límite de Velocidad Promedio: ", " km/h");
            } else if (language.equals("pt")) {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Limite de Velocidade Média: ", " km/h");
            } else {
                speedLimitScreen.activeText = MessageFormatter.wrap(speed, "Avg. Speed Limit: ", " km/h");
            }
            Snackbar.make(speedLimitScreen.carContext, speedLimitScreen.activeText, 0).show();
            speedLimitScreen.getScreenManager().invalidate();
            // Trip statistics restart on every accepted choice, as they do when the limit is
            // switched off.
            GpsService.resetTripStats();
            return;
        }
        String language2 = Locale.getDefault().getLanguage();
        // The language fallback works as above: "pt" gives the Portuguese text, and any unlisted
        // language gives the English one.
        String str = language2.equals("tr") ? "Kayıt yapılıyor, lütfen bekleyin..." : language2.equals("de") ? "Aufnahme läuft, bitte warten..." : language2.equals("es") ? "Grabando, por favor espere..." : language2.equals("it") ? "Registrazione in corso, attendere..." : language2.equals("fr") ? "Enregistrement en cours, veuillez patienter..." : language2.equals("pt") ? "A gravar, aguarde..." : "Recording, please wait...";
        Snackbar.make(speedLimitScreen.carContext, str, 0).show();
    }
}
