// Stand-in for the Facebook SDK FeatureManager, obfuscated name (outside code): no feature is enabled.
package com.facebook.internal;

public final class i_2 {
    private i_2() {
    }

    /** isEnabled */
    public static boolean b(g_2 feature) {
        return false;
    }
}
