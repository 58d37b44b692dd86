/*
 * Describes one typed configuration value by key, type code and default, and each new instance
 * registers itself in a shared flag store. The type code selects how the value is read from a JSON
 * object or from SharedPreferences, falling back to the default when the key is absent. Codes are
 * 0 boolean, 1 int, 2 long and 3 float, and any other code reads a string. The default must be the
 * matching boxed type, or the reads throw ClassCastException.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Flag {
    public final int type;
    public final int index;
    public final String key;
    public final Object defaultValue;

    /**
     * Construction adds the instance to the shared registry's list, so every factory call
     * registers a flag. Creating the same key twice adds two entries.
     */
    public Flag(String key, int index, int type, Object defaultValue) {
        this.type = type;
        this.index = index;
        this.key = key;
        this.defaultValue = defaultValue;
        ((ArrayList) app.client.FlagRegistry.instance.flagStore.allFlags).add(this);
    }

    /**
     * Int, long and string flags all use index 1; only boolean flags take the index from the
     * caller.
     */
    public static Flag intFlag(int defaultValue, String key) {
        return new Flag(key, 1, 1, defaultValue);
    }

    public static Flag longFlag(String key, long defaultValue) {
        return new Flag(key, 1, 2, defaultValue);
    }

    public static Flag boolFlag(int index, String key, Boolean defaultValue) {
        return new Flag(key, index, 0, defaultValue);
    }

    public static Flag stringFlag(String key, String defaultValue) {
        return new Flag(key, 1, 4, defaultValue);
    }

    public final Object readFromJson(JSONObject json) {
        switch (this.type) {
            case 0:
                Object obj = this.defaultValue;
                return Boolean.valueOf(json.optBoolean(this.key, ((Boolean) obj).booleanValue()));
            case 1:
                Object obj2 = this.defaultValue;
                return Integer.valueOf(json.optInt(this.key, ((Integer) obj2).intValue()));
            case 2:
                Object obj3 = this.defaultValue;
                return Long.valueOf(json.optLong(this.key, ((Long) obj3).longValue()));
            case 3:
                Object obj4 = this.defaultValue;
                // JSON has no float getter, so the value is read as a double and narrowed; for
                // example, 0.1 becomes 0.1f.
                return Float.valueOf((float) json.optDouble(this.key, ((Float) obj4).floatValue()));
            default:
                Object obj5 = this.defaultValue;
                // When the key is missing, the default is returned, which can be null, as with the
                // experiment-id flag.
                return json.optString(this.key, (String) obj5);
        }
    }

    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        switch (this.type) {
            case 0:
                Object obj = this.defaultValue;
                return Boolean.valueOf(sharedPreferences.getBoolean(this.key, ((Boolean) obj).booleanValue()));
            case 1:
                Object obj2 = this.defaultValue;
                return Integer.valueOf(sharedPreferences.getInt(this.key, ((Integer) obj2).intValue()));
            case 2:
                Object obj3 = this.defaultValue;
                return Long.valueOf(sharedPreferences.getLong(this.key, ((Long) obj3).longValue()));
            case 3:
                Object obj4 = this.defaultValue;
                return Float.valueOf(sharedPreferences.getFloat(this.key, ((Float) obj4).floatValue()));
            default:
                Object obj5 = this.defaultValue;
                return sharedPreferences.getString(this.key, (String) obj5);
        }
    }

    /**
     * Creates a string flag with a null default and places it in two lists: the general list,
     * through the constructor, and the experiment-id list.
     */
    public static void registerExperimentId() {
        Flag stringFlag = stringFlag("gads:sdk_core_constants:experiment_id", null);
        ((ArrayList) app.client.FlagRegistry.instance.flagStore.experimentIdFlags).add(stringFlag);
    }
}
