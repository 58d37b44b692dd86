package app.navigation;

/**
 * The name ImpactDetector gives the sensor listener; the sensor service unregisters it as a
 * SensorListener.
 */
public class SensorCallback extends SensorListener {
    public SensorCallback(Object owner, int kind) {
        super(owner, kind);
    }
}
