/*
 * Plain holder for one sensor reading: its axes, magnitude, time, position and validity flag.
 */
package app.callbacks;

public final class SensorSample {
    public float x;
    public float y;
    public float z;
    public float magnitude;
    public long timestamp;
    public double latitude;
    public double longitude;
    public boolean valid;
}
