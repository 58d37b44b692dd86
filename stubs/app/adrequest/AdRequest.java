// Stand-in for the Mobile Ads AdRequest, renamed (outside code).
package app.adrequest;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
