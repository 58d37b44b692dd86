/*
 * Mutable record of one trip: speeds, duration, labels, note, save flag, list index and display
 * color.
 */
package app.callbacks;

public final class TripStats {
    public double avgSpeed;
    public String details;
    public long durationMs;
    public int index = 0;
    public double maxSpeed;
    public boolean saved;
    public String title;
    public String note = "";
    public int color = -1;
}
