// Stand-in for the Google Mobile Ads AdView, renamed (outside code): an empty view; no ad is
// ever served, so loading leaves it empty.
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest lastRequest;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(BannerRequest request) {
        lastRequest = request;
    }
}
