/*
 * Callback receiving each new horizontal anchor fraction a calibration applies.
 */
package app.gps;

public interface ScaleListener {
    void onScaleChanged(float scale);
}
