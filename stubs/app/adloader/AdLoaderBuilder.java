// Stand-in for the Mobile Ads AdLoader.Builder, renamed (outside code).
package app.adloader;

import android.content.Context;

/**
 * Unlike the Mobile Ads builder, build here only bundles fields; no ad service is contacted.
 */
public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public Object adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder setNativeAdListener(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder setAdListener(Object listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(context, adUnitId, nativeAdListener, adListener);
    }
}
