/*
 * Immutable holder of a label and two doubles; the constructor takes the two values first and the
 * label last.
 */
package app.navigation;

public final class SensorSample {
    public final String label;
    public final double first;
    public final double second;

    public SensorSample(double value, double secondValue, String tag) {
        this.label = tag;
        this.first = value;
        this.second = secondValue;
    }
}
