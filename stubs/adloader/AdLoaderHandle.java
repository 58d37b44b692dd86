// Stand-in for the Mobile Ads AdView, renamed (outside code): an empty view; no ad is ever
// served, so loading leaves it empty. app.ads.BannerView is the same AdView under the name the
// banner code creates it by, and extends this class.
package adloader;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.BannerRequest;
import app.ads.BannerSize;

public class AdLoaderHandle extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest lastRequest;
    public boolean destroyed;

    public AdLoaderHandle(Context context) {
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

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
