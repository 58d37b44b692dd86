// Stand-in for the Google Mobile Ads AdView, renamed (outside code): the AdView of
// adloader.AdLoaderHandle under the name the banner code creates it by.
package app.ads;

import android.content.Context;

public class BannerView extends adloader.AdLoaderHandle {
    public BannerView(Context context) {
        super(context);
    }
}
