// Stand-in for the Mobile Ads AdLoader.Builder under another name (outside code):
// app.adloader.AdLoaderBuilder serves it.
package adloader;

import android.content.Context;

public class AdLoaderBuilder extends app.adloader.AdLoaderBuilder {
    public AdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public AdLoaderBuilder forNativeAd(Object listener) {
        setNativeAdListener(listener);
        return this;
    }

    public AdLoaderBuilder withAdListener(Object listener) {
        setAdListener(listener);
        return this;
    }

    @Override
    public NativeAdLoader build() {
        return new NativeAdLoader(context, adUnitId, nativeAdListener, adListener);
    }
}
