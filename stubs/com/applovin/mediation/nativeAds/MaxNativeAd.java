// Stand-in for the AppLovin MaxNativeAd (outside code); a plain stand-in.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public int clickCount;
}
