// Stand-in for an AppLovin SDK click handler, obfuscated name (outside code): no ad is opened.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;

public class g1_2 {
    public static void b(g1_2 owner, h1_2 ad, t.m listener) {
    }

    public static void a(g1_2 owner, java.util.List ads, t.m listener) {
    }

    public static void d(g1_2 owner, com.applovin.impl.adview.a_2 adView, Activity activity, Uri uri) {
    }

    public static void c(g1_2 owner, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }
}
