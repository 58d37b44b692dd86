// Stand-in for the AppLovin SDK AppLovinAdLoadListener (outside code).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
