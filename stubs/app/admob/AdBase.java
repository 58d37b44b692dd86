// Stand-in for the AdMob banner AdView under a renamed package (outside code): it keeps its unit
// id, size and last request; no ad is ever served.
package app.admob;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBase extends FrameLayout {
    public String adUnitId;
    public AdSizeInfo adSize;
    public AdRequest lastRequest;

    public AdBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizeInfo adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
