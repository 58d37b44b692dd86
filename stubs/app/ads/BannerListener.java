// Stand-in for the Google Mobile Ads AdListener, renamed (outside code).
package app.ads;

public abstract class BannerListener {
    public void onLoadFailed(BannerLoadError error) {
    }
}
