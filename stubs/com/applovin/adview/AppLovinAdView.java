// Stand-in for the AppLovin SDK AppLovinAdView (outside code).
package com.applovin.adview;

public class AppLovinAdView {
}
