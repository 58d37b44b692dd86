// Stand-in for the Mobile Ads AdView, renamed (outside code): never shows an ad.
package ads;

import android.content.Context;

public class AdBanner extends app.adloader.BaseBannerView {
    public AdBanner(Context context) {
        super(context);
    }
}
