// Stand-in for the Google Mobile Ads AdRequest, renamed (outside code).
package app.ads;

public final class BannerRequest {
    public final Object builder;

    public BannerRequest(Object builder) {
        this.builder = builder;
    }
}
