/*
 * Plain mutable holder with no behaviour: camera, warning, point and step lists with their counts,
 * a version number and route distance and duration totals.
 */
package app.callbacks;

import java.util.ArrayList;

public final class CameraListHolder {
    public int cameraCount;
    public ArrayList cameras;
    public int warningCount;
    public ArrayList warnings;
    public int version;
    public ArrayList points;
    public ArrayList steps;
    public int distanceMeters;
    public int durationSeconds;
    public int trafficDurationSeconds;
}
