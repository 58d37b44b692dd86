// Stand-in for Mobile Ads view coordinates, renamed (outside code).
package app.ads;

public class ViewCoordinates {
}
