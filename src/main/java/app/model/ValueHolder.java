package app.model;

/**
 * One entry of GpsService.segmentPoints, the per-fix buffer of the last 5000 samples; kind tells
 * what was recorded (19 is a GPS fix).
 */
public final class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
