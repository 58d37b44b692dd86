// Stand-in for the Google Mobile Ads NativeAd as delivered to a load listener, renamed (outside code).
package ads;

public abstract class LoadedNativeAd extends app.ads.NativeAdData {
}
