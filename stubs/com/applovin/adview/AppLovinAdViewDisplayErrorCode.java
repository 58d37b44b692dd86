// Stand-in for the AppLovin SDK AppLovinAdViewDisplayErrorCode (outside code).
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
