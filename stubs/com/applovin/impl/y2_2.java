// Stand-in for the AppLovin SDK listener dispatcher, obfuscated name (outside code); a plain
// stand-in.
package com.applovin.impl;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Each dispatch method here is empty except j, which passes a display failure to a non-null
 * listener's adFailedToDisplay on the calling thread.
 */
public class y2_2 {
    public static void H(q2_2 listener, String value) {
    }

    public static void x(AppLovinPostbackListener listener, String url) {
    }

    public static void t(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }

    public static void G(AppLovinNativeAdLoadListener listener, AppLovinError error) {
    }

    public static void E(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
    }

    public static void l(AppLovinAdClickListener listener, AppLovinAd ad) {
    }

    public static void j(com.applovin.adview.AppLovinAdViewEventListener listener, AppLovinAd ad,
                         com.applovin.adview.AppLovinAdView adView, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
        if (listener != null) {
            listener.adFailedToDisplay(ad, adView, code);
        }
    }
}
