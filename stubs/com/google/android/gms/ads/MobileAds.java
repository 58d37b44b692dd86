// Stand-in for Mobile Ads (outside code): there is no ad service; initialize only records it.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        m6.A0_2.m().r(context, null);
    }

    /** Obfuscated name of initialize. */
    public static void a(Context context) {
        initialize(context);
    }
}
