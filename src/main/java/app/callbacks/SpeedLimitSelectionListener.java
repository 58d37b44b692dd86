/*
 * Listens to the speed limit spinner of AlaramSpeedActivity and parses each selection as an
 * integer stored under speedLimit through the activity's SettingsStore editor. The toast is gated
 * by a static flag in DigitalMainActivity, and its language comes from the code passed at
 * construction, not from the device locale.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.settings.SettingsStore;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Stores the picked limit. When avgLimitEnabled is above 0, it also confirms the limit in a toast in
 * the given language.
 */
public final class SpeedLimitSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AlaramSpeedActivity activity;
    public final String language;

    public SpeedLimitSelectionListener(AlaramSpeedActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        SettingsStore gSpeedLimitController = this.activity.settings;

        // The item text must be a plain integer such as 80; any other text throws
        // NumberFormatException before anything is stored.
        int speedLimit = Integer.parseInt(parent.getItemAtPosition(position).toString());
        SharedPreferences.Editor editor = (SharedPreferences.Editor) gSpeedLimitController.editor;
        editor.putInt("speedLimit", speedLimit);
        // commit writes synchronously, so the limit is stored before any toast appears.
        editor.commit();

        if (DigitalMainActivity.avgLimitEnabled > 0) {
            // The toast reuses the raw item text; item 80 in English gives "Avg. Speed Limit: 80
            // km/h".
            String limitString = parent.getItemAtPosition(position).toString();

            String toastMessage;

            // Any code outside these six falls back to English, and the unit shown is km/h in
            // every branch.
            if (this.language.equals("tr")) {
                toastMessage = "Ort. Hız Limiti: " + limitString + " km/h";
            } else if (this.language.equals("de")) {
                toastMessage = "Ø Tempolimit: " + limitString + " km/h";
            } else if (this.language.equals("es")) {
                toastMessage = "Límite de Velocidad Promedio: " + limitString + " km/h";
            } else if (this.language.equals("it")) {
                toastMessage = "Limite Velocità Media: " + limitString + " km/h";
            } else if (this.language.equals("fr")) {
                toastMessage = "Limite de Vitesse Moyenne: " + limitString + " km/h";
            } else if (this.language.equals("pt")) {
                toastMessage = "Limite de Velocidade Média: " + limitString + " km/h";
            } else {
                toastMessage = "Avg. Speed Limit: " + limitString + " km/h";
            }
            Toast.makeText(this.activity, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the selection leaves the stored limit as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
