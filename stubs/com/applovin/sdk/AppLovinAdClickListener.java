// Stand-in for the AppLovin SDK AppLovinAdClickListener (outside code).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
