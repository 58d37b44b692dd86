// Stand-in for the Google Mobile Ads AdView, obfuscated name (outside code): the AdView of
// app.adloader.BannerView under the name the banner task creates it by; loading an ad shows
// nothing.
package g6;

import android.content.Context;

public class g_2 extends app.adloader.BannerView {
    public g_2(Context context) {
        super(context);
    }
}
