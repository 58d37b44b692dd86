package app.car;

import java.util.ArrayList;

/**
 * Shared state of the car screen's drive modes: the test drive (a replay of the route points, one
 * per tick), the test-drive controls shown in the action strips, and the speed-camera alert level
 * used when routes are requested.
 */
public final class DriveState {
    public static volatile boolean testDriveActive;
    /** Index of the next route point the test drive moves to. */
    public static volatile int testDriveIndex;
    /** The test-drive controls (stop/skip, report/cancel) replace the normal actions. */
    public static volatile boolean reportMode;
    /** Above 0, routes are requested with speed cameras. */
    public static volatile int alertLevel;
    public static final ArrayList<Object> reportedItems = new ArrayList<>();

    private DriveState() {
    }
}
