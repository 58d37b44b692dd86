// Stand-in for the AppLovin SDK AppLovinAdVideoPlaybackListener (outside code).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
