package app.car;

/**
 * Switches of the car map. navigationMode draws only the guided route (no traffic overlay, no
 * route borders, and the car marker hides while zooming); cameraFollow recentres on the route point
 * before lastPointIndex instead of the GPS fix; hideMarkerOnScroll hides the car marker while the
 * driver pans. All are off by default.
 */
public final class AppSettings {
    public static volatile boolean navigationMode;
    public static volatile boolean cameraFollow;
    public static volatile int lastPointIndex;
    public static volatile boolean hideMarkerOnScroll;

    private AppSettings() {
    }
}
