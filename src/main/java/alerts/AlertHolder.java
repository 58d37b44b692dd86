package alerts;

import app.car.TrafficInfo;

/**
 * Shared alert and traffic state of the current route.
 */
public final class AlertHolder {
    /** Traffic along the current route, drawn on the maps. */
    public static volatile TrafficInfo trafficInfo;
    /** A route alert waiting to be shown; cleared with the route. */
    public static volatile Object pending;
    /** The latest route to the dashboard's alert target; cleared when the alerts are turned off. */
    public static volatile Object alert;

    private AlertHolder() {
    }
}
