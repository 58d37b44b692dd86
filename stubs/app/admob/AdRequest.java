// Stand-in for the AdMob AdRequest under a renamed package (outside code), built from the request
// builder the code fills (app.maps.ActionDelegate kind 28).
package app.admob;

public final class AdRequest {
    public final Object builder;

    public AdRequest(app.maps.ActionDelegate builder) {
        this.builder = builder;
    }
}
