// Stand-in for the AppLovin SDK AppLovinNativeAd (outside code).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAd {
}
