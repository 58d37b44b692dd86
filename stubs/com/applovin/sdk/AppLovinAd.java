// Stand-in for the AppLovin SDK AppLovinAd (outside code).
package com.applovin.sdk;

public interface AppLovinAd {
}
