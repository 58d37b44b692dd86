// Stand-in for the Google Mobile Ads NativeAd, renamed (outside code).
package app.ads;

public abstract class NativeAdData {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
    public String headline;
    public String body;
    public String callToAction;
    public CameraAlert icon;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
