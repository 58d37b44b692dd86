// Stand-in for the Google Mobile Ads AdLoader.Builder, renamed (outside code): there is no ad
// service, so the built loader never delivers an ad.
package app.adloader;

import android.content.Context;

public class NativeAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public Object adListener;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder setNativeAdListener(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder setAdListener(Object listener) {
        this.adListener = listener;
        return this;
    }

    public Loader build() {
        return new Loader(this);
    }

    public static class Loader {
        public final NativeAdLoaderBuilder builder;
        public AdRequestData lastRequest;

        Loader(NativeAdLoaderBuilder builder) {
            this.builder = builder;
        }

        public void loadAd(AdRequestData request) {
            lastRequest = request;
        }
    }
}
