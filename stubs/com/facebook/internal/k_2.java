// Stand-in for the Facebook SDK FetchedAppGateKeepersManager, obfuscated name (outside code).
package com.facebook.internal;

public final class k_2 {
    private k_2() {
    }

    /** getGateKeeperForKey: the default value. */
    public static boolean b(String name, String appId, boolean defaultValue) {
        return defaultValue;
    }
}
