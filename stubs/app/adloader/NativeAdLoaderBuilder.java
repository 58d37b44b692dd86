// Stand-in for the Google Mobile Ads AdLoader.Builder under another name (outside code):
// AdLoaderBuilder serves it; there is no ad service, so the built loader never delivers an ad.
package app.adloader;

import android.content.Context;

public class NativeAdLoaderBuilder extends AdLoaderBuilder {
    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public Loader build() {
        return new Loader(this);
    }

    public static class Loader extends AdLoader {
        public final NativeAdLoaderBuilder builder;
        public AdRequestData lastRequest;

        Loader(NativeAdLoaderBuilder builder) {
            super(builder.context, builder.adUnitId, builder.nativeAdListener, builder.adListener);
            this.builder = builder;
        }

        public void loadAd(AdRequestData request) {
            lastRequest = request;
        }
    }
}
