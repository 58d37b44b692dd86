// Stand-in for the AppLovin SDK AppLovinNativeAdImpl (outside code).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    /** A native ad value for the response; no ad is ever served here. */
    public static AppLovinNativeAdImpl p(com.applovin.impl.p5 response) {
        return new AppLovinNativeAdImpl();
    }
}
