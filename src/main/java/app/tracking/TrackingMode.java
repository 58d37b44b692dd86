package app.tracking;

/** How the tracking map's camera follows the car. */
public enum TrackingMode {
    /** The camera follows the car at the current zoom. */
    DEFAULT
}
