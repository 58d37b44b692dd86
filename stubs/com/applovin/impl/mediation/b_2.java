// Stand-in for an AppLovin SDK mediation callback, obfuscated name (outside code): notes the ad.
package com.applovin.impl.mediation;

import com.applovin.impl.h3_2;

public class b_2 {
    public h3_2 lastAd;

    public static void a(b_2 target, h3_2 ad) {
        target.lastAd = ad;
    }
}
