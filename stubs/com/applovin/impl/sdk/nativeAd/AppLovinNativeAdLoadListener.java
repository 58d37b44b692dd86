// Stand-in for the AppLovin SDK AppLovinNativeAdLoadListener (outside code).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdLoadListener {
}
