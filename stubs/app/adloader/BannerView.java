// Stand-in for the Google Mobile Ads AdView, renamed (outside code): no ad is ever served, so a
// load leaves it empty.
package app.adloader;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public String adUnitId;
    public Object adSize;
    public AdRequestData lastRequest;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(Object adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequestData request) {
        lastRequest = request;
    }

    /** Obfuscated name of loadAd. */
    public void b(AdRequestData request) {
        loadAd(request);
    }
}
