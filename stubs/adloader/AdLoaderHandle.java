// Stand-in for the Mobile Ads AdView, renamed (outside code): never shows an ad.
package adloader;

import android.content.Context;

public class AdLoaderHandle extends app.ads.BannerView {
    public boolean destroyed;

    public AdLoaderHandle(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
