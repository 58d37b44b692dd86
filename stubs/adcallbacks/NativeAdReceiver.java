// Stand-in for the Google Mobile Ads NativeAd.OnNativeAdLoadedListener, renamed (outside code).
package adcallbacks;

import ads.LoadedNativeAd;

public interface NativeAdReceiver {
    void onNativeAdLoaded(LoadedNativeAd nativeAd);
}
