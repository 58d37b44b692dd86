// Stand-in for the Google Mobile Ads AdRequest, renamed (outside code): built from the request
// builder the code fills (app.maps.ActionDelegate kind 28).
package app.adloader;

public class AdRequestData {
    public final Object builder;

    public AdRequestData(Object builder) {
        this.builder = builder;
    }
}
