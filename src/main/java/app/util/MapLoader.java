package app.util;

import android.os.Bundle;

/**
 * Small builders for ad requests and notification texts.
 */
public class MapLoader {

    /** An extras bundle holding one flag, e.g. bundleOf(1, "npa") for non-personalised ads. */
    public static Bundle bundleOf(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, String.valueOf(value));
        return bundle;
    }

    /** Starts a builder holding the three parts, for callers that append more. */
    public static StringBuilder builderOf(String first, String second, String third) {
        return app.text.TextUtil.startBuilder(first, second, third);
    }
}
