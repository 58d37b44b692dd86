// Stand-in for the Google Mobile Ads BaseAdView, renamed (outside code): an empty view.
package app.adloader;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public boolean destroyed;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
