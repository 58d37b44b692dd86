// Stand-in for an AppLovin SDK ad loader, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAdLoadListener;

public class t5_2 {
    public static void e(t5_2 owner, AppLovinAdLoadListener listener) {
    }
}
