// Stand-in for the Mobile Ads AdView under the name the area screen keeps its banner by (outside
// code): never shows an ad.
package app.adloader;

import android.content.Context;

public class InterstitialAd extends BannerView {
    public InterstitialAd(Context context) {
        super(context);
    }
}
