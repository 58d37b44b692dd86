// Stand-in for the AppLovin SDK AppLovinError (outside code).
package com.applovin.impl.sdk;

public class AppLovinError {
}
