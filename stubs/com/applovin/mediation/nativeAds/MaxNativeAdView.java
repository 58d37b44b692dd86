// Stand-in for the AppLovin MaxNativeAdView (outside code); a plain stand-in: a click on a native
// ad view is counted on the ad.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
        ad.clickCount++;
    }
}
