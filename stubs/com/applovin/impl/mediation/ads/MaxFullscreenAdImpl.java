// Stand-in for the AppLovin SDK MaxFullscreenAdImpl (outside code): no ad is shown; the callbacks
// note what they were given.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h3_2;
import com.applovin.mediation.MaxAd;

public class MaxFullscreenAdImpl {
    public Long expiresAt;

    public static void o(MaxFullscreenAdImpl target, Long expiry) {
        target.expiresAt = expiry;
    }

    public static class b_2 {
        public MaxAd lastAd;

        public static void c(b_2 target, MaxAd ad) {
            target.lastAd = ad;
        }

        public static void d(b_2 target, h3_2 ad) {
            target.lastAd = ad;
        }
    }

    public static void m(MaxFullscreenAdImpl owner, String placement, String customData, android.app.Activity activity) {
    }

    public static void r(MaxFullscreenAdImpl owner, android.app.Activity activity, android.content.Context context,
                         com.applovin.impl.i_2 state) {
    }
}
