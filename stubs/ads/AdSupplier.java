// Stand-in for a Mobile Ads internal banner supplier, renamed (outside code).
package ads;

public interface AdSupplier {
    adviews.BannerView provideBanner();
}
