// Stand-in for an AppLovin SDK ad display listener, obfuscated name (outside code).
package com.applovin.impl.sdk.m;

public interface d_2 {
    void onAd();

    void onAdHidden();
}
