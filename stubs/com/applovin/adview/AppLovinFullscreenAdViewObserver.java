// Stand-in for the AppLovin SDK AppLovinFullscreenAdViewObserver (outside code).
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
