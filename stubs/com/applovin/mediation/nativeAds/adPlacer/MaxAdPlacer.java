// Stand-in for the AppLovin MaxAdPlacer (outside code); a plain stand-in that keeps the last
// position handed to it.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public int lastPosition;

    public static void a(MaxAdPlacer placer, int position) {
        placer.lastPosition = position;
    }
}
