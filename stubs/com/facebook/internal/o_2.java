// Stand-in for the Facebook SDK FetchedAppSettingsManager, obfuscated name (outside code): no settings are fetched.
package com.facebook.internal;

public final class o_2 {
    private o_2() {
    }

    /** getAppSettingsWithoutQuery */
    public static n_2 b(String appId) {
        return null;
    }

    /** queryAppSettings */
    public static n_2 k(String appId, boolean forceRequery) {
        return null;
    }
}
