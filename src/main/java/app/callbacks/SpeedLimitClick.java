/*
 * Confirms the average speed limit chosen on a slider dialog for one of two speed screens, picked
 * by kind. Both paths turn the slider position into a km/h value, save it under two preference
 * keys, set the main screen's static limit flags, swap the owner's icon, beep, toast the new limit
 * and dismiss the dialog. Kind 0 drives DigiSpeedActivity and closes it once openCount passes 6;
 * every other kind drives SpeedTextActivity and always resets trip statistics.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.ToneGenerator;
import android.view.View;
import android.widget.Toast;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.material.slider.Slider;

import java.util.Locale;

import maps.MapController;

import text.MessageFormatter;

public final class SpeedLimitClick implements View.OnClickListener {
    public final int kind;
    public final LocationPermissionActivity owner;
    public final Slider slider;
    public final String[] labels;
    public final SharedPreferences prefs;
    public final Dialog dialog;

    /**
     * onClick casts owner by kind, to DigiSpeedActivity for 0 and to SpeedTextActivity otherwise,
     * so owner and kind must match.
     */
    public SpeedLimitClick(LocationPermissionActivity locationPermissionActivity, Slider slider, String[] labels, SharedPreferences sharedPreferences, Dialog dialog, int i) {
        this.kind = i;
        this.owner = locationPermissionActivity;
        this.slider = slider;
        this.labels = labels;
        this.prefs = sharedPreferences;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigiSpeedActivity digiSpeedActivity = (DigiSpeedActivity) this.owner;
                Slider slider = this.slider;
                String[] labelValues = this.labels;
                SharedPreferences sharedPreferences = this.prefs;
                Dialog dialog = this.dialog;
                MapController mapController = DigiSpeedActivity.googleMap;
                digiSpeedActivity.getClass();
                // The slider value is truncated to an index into labels, whose entries must be
                // decimal integers. For example, a position of 3.0 with labels[3] "90" stores 90,
                // and a non-numeric label throws NumberFormatException.
                int parseInt = Integer.parseInt(labelValues[(int) slider.getValue()]);
                // The limit is saved twice: asynchronously under avg_speed_alert_kmh, then
                // synchronously under speedLimit through the activity's own editor, cast from
                // prefsHelper.editor.
                sharedPreferences.edit().putInt("avg_speed_alert_kmh", parseInt).apply();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) digiSpeedActivity.prefsHelper.editor;
                editor.putInt("speedLimit", parseInt);
                editor.commit();
                DigitalMainActivity.speedLimitSet = 1;
                DigitalMainActivity.avgLimitEnabled = 1;
                digiSpeedActivity.recordToggleButton.setImageResource(R.drawable.speed3_icon);
                try {
                    // startTone plays for 2000 ms; any error creating or playing the tone is
                    // swallowed, so the toasts, screen changes and dismissal still run.
                    new ToneGenerator(3, 100).startTone(97, 2000);
                } catch (Throwable unused) {
                }
                // The language comes from the default locale. This path has no Portuguese limit
                // text, so pt falls back to English here, though the wait toast below has a
                // Portuguese version.
                String language = Locale.getDefault().getLanguage();
                // topPanel is shown only when openCount is positive.
                if (DigiSpeedActivity.openCount > 0) {
                    digiSpeedActivity.topPanel.setVisibility(View.VISIBLE);
                }
                Toast.makeText(digiSpeedActivity, language.equals("tr") ? MessageFormatter.concat(parseInt, "Ort. Hız Limiti: ", " km/h") : language.equals("de") ? MessageFormatter.concat(parseInt, "Ø Tempolimit: ", " km/h") : language.equals("it") ? MessageFormatter.concat(parseInt, "Limite Velocità Media: ", " km/h") : language.equals("fr") ? MessageFormatter.concat(parseInt, "Limite de Vitesse Moyenne: ", " km/h") : language.equals("es") ? MessageFormatter.concat(parseInt, "Límite de Velocidad Promedio: ", " km/h") : MessageFormatter.concat(parseInt, "Avg. Speed Limit: ", " km/h"), Toast.LENGTH_SHORT).show();
                // An openCount above 6 closes the screen: at 7 the activity finishes, while at 6
                // it stays open and trip stats are reset instead.
                if (DigiSpeedActivity.openCount > 6) {
                    Toast.makeText(digiSpeedActivity, language.equals("tr") ? "Lütfen bekleyin.." : language.equals("de") ? "Bitte warten.." : language.equals("it") ? "Attendere prego.." : language.equals("fr") ? "Veuillez patienter.." : language.equals("es") ? "Por favor espere.." : language.equals("pt") ? "Por favor aguarde.." : "Please wait..", Toast.LENGTH_SHORT).show();
                    digiSpeedActivity.cardView.setVisibility(View.GONE);
                    DigiSpeedActivity.finishRequested = 1;
                    try {
                        // MapTrackingActivity's map is cleared only when it is the same instance
                        // as this screen's map, so a different map held there is kept; any error
                        // is ignored.
                        if (MapTrackingActivity.map == DigiSpeedActivity.googleMap) {
                            MapTrackingActivity.map = null;
                        }
                    } catch (Throwable unused2) {
                    }
                    // The static map reference and flags are set before finish, so code that reads
                    // them sees the close already requested.
                    DigiSpeedActivity.googleMap = null;
                    DigitalMainActivity.refreshRequested = 1;
                    digiSpeedActivity.finish();
                } else {
                    GpsService.resetTripStats();
                }
                // Reached on both paths, so the dialog closes even after finish was called.
                dialog.dismiss();
                return;
            default:
                SpeedTextActivity speedTextActivity = (SpeedTextActivity) this.owner;
                Slider slider2 = this.slider;
                String[] labelValues2 = this.labels;
                SharedPreferences sharedPreferences2 = this.prefs;
                Dialog dialog2 = this.dialog;
                MapController mapController2 = SpeedTextActivity.mapInstance;
                // Uses the same index-and-parse step as kind 0, with the same bounds and
                // number-format rules.
                int parseInt2 = Integer.parseInt(labelValues2[(int) slider2.getValue()]);
                sharedPreferences2.edit().putInt("avg_speed_alert_kmh", parseInt2).apply();
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) speedTextActivity.prefsHelper.editor;
                editor2.putInt("speedLimit", parseInt2);
                editor2.commit();
                String language2 = Locale.getDefault().getLanguage();
                Toast.makeText(speedTextActivity, language2.equals("tr") ? MessageFormatter.concat(parseInt2, "Ort. Hız Limiti: ", " km/h") : language2.equals("de") ? MessageFormatter.concat(parseInt2, "Ø Tempolimit: ", " km/h") : language2.equals("it") ? MessageFormatter.concat(parseInt2, "Limite Velocità Media: ", " km/h") : language2.equals("fr") ? MessageFormatter.concat(parseInt2, "Limite de Vitesse Moyenne: ", " km/h") : language2.equals("es") ? MessageFormatter.concat(parseInt2, "Límite de Velocidad Promedio: ", " km/h") : language2.equals("pt") ? MessageFormatter.concat(parseInt2, "Limite de Velocidade Média: ", " km/h") : MessageFormatter.concat(parseInt2, "Avg. Speed Limit: ", " km/h"), Toast.LENGTH_SHORT).show();
                // Unlike kind 0, this path shows the wait toast on every confirmation, with no
                // openCount check.
                Toast.makeText(speedTextActivity, language2.equals("tr") ? "Lütfen bekleyin.." : language2.equals("de") ? "Bitte warten.." : language2.equals("it") ? "Attendere prego.." : language2.equals("fr") ? "Veuillez patienter.." : language2.equals("es") ? "Por favor espere.." : language2.equals("pt") ? "Por favor aguarde.." : "Please wait..", Toast.LENGTH_SHORT).show();
                DigitalMainActivity.speedLimitSet = 1;
                DigitalMainActivity.avgLimitEnabled = 1;
                speedTextActivity.orientationIcon.setImageResource(R.drawable.speed3_icon);
                try {
                    new ToneGenerator(3, 100).startTone(97, 2000);
                } catch (Throwable unused3) {
                }
                // Trip statistics are reset on every confirmation on this path.
                GpsService.resetTripStats();
                dialog2.dismiss();
                return;
        }
    }
}
