// Stand-in for the Mobile Ads AdLoader under another name (outside code): app.adloader.AdLoader
// serves it; service is its loader delegate.
package adloader;

import android.content.Context;

public class NativeAdLoader extends app.adloader.AdLoader {
    public final Delegate service = loaderDelegate;

    public NativeAdLoader(Context context, String adUnitId, Object nativeAdListener, Object adListener) {
        super(context, adUnitId, nativeAdListener, adListener);
    }
}
