// Stand-in for the Mobile Ads AdRequest, renamed (outside code).
package adrequest;

public class AdRequestData {
    public final AdRequestBuilder builder;

    public AdRequestData(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
