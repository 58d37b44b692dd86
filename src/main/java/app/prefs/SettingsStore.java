package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings over the default SharedPreferences. prefs and preferences are the same
 * SharedPreferences (callers use both names); editor is one shared editor, committed by callers.
 * The code names this class in several packages: settings.SettingsStore extends
 * app.settings.SettingsStore, which extends this one, so a store made under any name can be read
 * under the others. storage.SettingsStore extends settings.SettingsStore.
 */
public class SettingsStore {
    public final int kind;
    public final Object prefs;
    public final Object preferences;
    public final Object editor;
    public final Context appContext;

    public SettingsStore(Context context, int kind) {
        this.kind = kind;
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefs = shared;
        this.preferences = shared;
        this.editor = shared.edit();
    }

    /** The dashboard loads the store before reading prefs and editor; both are ready from the constructor. */
    public void load() {
    }

    public final SharedPreferences shared() {
        return (SharedPreferences) prefs;
    }

    /** The average-speed alarm switch (pref "speedAlarm"). */
    public boolean isAlarmEnabled() {
        return shared().getBoolean("speedAlarm", false);
    }

    /** The settings are usable for the alarm: the same switch as isAlarmEnabled. */
    public boolean isEnabled() {
        return isAlarmEnabled();
    }

    /** The average-speed limit in km/h (pref "speedLimit"). */
    public int getSpeedLimit() {
        return shared().getInt("speedLimit", 120);
    }

    /** The limit the average-speed alarm compares with: the same "speedLimit" pref. */
    public int getAlarmSpeed() {
        return getSpeedLimit();
    }

    /** The limit above which the HUD keeps its sound setting: the same "speedLimit" pref. */
    public int getSoundLimit() {
        return getSpeedLimit();
    }

    /** The alarm limit with its unit, e.g. "120 KM/H". */
    public CharSequence getAlarmLabel() {
        return getSpeedLimit() + " " + shared().getString("SpeedLimitUnit", "KM/H");
    }

    /** The speed unit chosen on the HUD screen: "KM/H", "MPH" or "KNOT" (pref "SpeedUnit"). */
    public String getSpeedUnit() {
        return shared().getString("SpeedUnit", "KM/H");
    }

    /** The unit line under the speed gauge. */
    public CharSequence getSummary() {
        return getSpeedUnit();
    }

    /** The free trial has been used up (pref "aboutAppTip100", written by DashboardTimer). */
    public boolean isPremium() {
        return shared().getBoolean("aboutAppTip100", false);
    }

    /** Same flag as isPremium(): a used-up trial sends the info button to the paywall. */
    public boolean m() {
        return isPremium();
    }

    /**
     * The intro tip before the black box and premium prompts has been played (pref "aboutAppTip9",
     * written by TipDismissTask).
     */
    public boolean isTipShown() {
        return shared().getBoolean("aboutAppTip9", false);
    }

    /** Writes out the pending changes of the shared editor. */
    public void update() {
        ((SharedPreferences.Editor) editor).apply();
    }

    /** The map hub may open: location permission is granted. */
    public boolean canOpenMap() {
        return appContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The stored average-speed limit the HUD compares the average with. */
    public int getSavedAverage() {
        return getSpeedLimit();
    }

    /**
     * No code of the app writes a value for this, so it is false: the car screen launches the phone
     * dashboard, which sets the trial lock (alertStateE), and the network service shows its start toasts.
     */
    public boolean isActive() {
        return false;
    }

    /** Called when the phone changed settings; the prefs are read live, so pending edits are written out. */
    public void refresh() {
        update();
    }
}
