package app.car;

import java.util.ArrayList;

/**
 * One guidance snapshot. Its defaults match the 60 s floor RouteGuidance applies. When offRoute is
 * set, RouteGuidance resets its closest-approach tracking and stops counting fixes.
 */
public final class GuidanceInfo {
    public static boolean announced;
    public static boolean offRoute;
    /** The route list in history is current for the last request (set by the routes task). */
    public static boolean announcementChecked;

    public volatile static boolean ready = false;

    public static int sequence = 0;

    public final static ArrayList<Object> history = new ArrayList<>();

    public GuidanceInfo() {
        this.maneuver = "straight";
        this.distanceToTurn = 0;
        this.remainingDistance = 0;
        this.remainingSeconds = 60;
    }

    public static int pendingCount;

    public String maneuver;
    public float distanceToTurn;
    public float remainingDistance;
    public long remainingSeconds;
}
