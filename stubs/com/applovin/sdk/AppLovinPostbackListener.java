// Stand-in for the AppLovin SDK AppLovinPostbackListener (outside code).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
