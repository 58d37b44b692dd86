// Stand-in for the Mobile Ads AdLoader.Builder, renamed (outside code).
package adloader;

import android.content.Context;

public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public Object adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder withAdListener(Object listener) {
        this.adListener = listener;
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, adUnitId, nativeAdListener, adListener);
    }
}
