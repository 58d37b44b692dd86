// Stand-in for the Google Mobile Ads LoadAdError, renamed (outside code).
package app.ads;

public class BannerLoadError {
    public final int code;
    public final String message;

    public BannerLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
