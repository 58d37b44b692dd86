// Stand-in for the AppLovin SDK AppLovinNativeAdImpl (outside code).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
