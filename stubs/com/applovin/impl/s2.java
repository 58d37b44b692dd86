// Stand-in for an AppLovin SDK ad presenter, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;

public class s2 {
    public static void f(s2 owner, com.applovin.impl.sdk.ad.b_2 ad) {
    }

    public static void c(s2 owner, AppLovinAd ad) {
    }

    public static void a(s2 owner, Context context) {
    }

    public static void e(s2 owner, android.app.Activity activity,
                         com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {
    }

    public int lastValue;

    public static void b(s2 owner, int value) {
        owner.lastValue = value;
    }
}
