// Stand-in for an AppLovin SDK mediated ad, obfuscated name (outside code).
package com.applovin.impl;

public class h3_2 implements com.applovin.mediation.MaxAd {
}
