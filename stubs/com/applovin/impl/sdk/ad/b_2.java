// Stand-in for an AppLovin SDK ad, obfuscated name (outside code).
package com.applovin.impl.sdk.ad;

public class b_2 {
}
