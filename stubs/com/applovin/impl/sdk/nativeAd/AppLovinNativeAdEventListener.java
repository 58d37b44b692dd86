// Stand-in for the AppLovin SDK AppLovinNativeAdEventListener (outside code).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
