// Stand-in for the AppLovin SDK MediationServiceImpl (outside code): no ads are served; its
// callbacks note the last ad they were given.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public class MediationServiceImpl {
    public static class b_2 {
        public MaxAd lastAd;

        public static void a(b_2 target, MaxAd ad) {
            target.lastAd = ad;
        }
    }

    public static void f(MediationServiceImpl owner, com.applovin.impl.h3_2 ad, long elapsedMs,
                         com.applovin.mediation.MaxAdListener listener) {
    }
}
