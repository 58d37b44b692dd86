// Stand-in for the Privacy Sandbox MeasurementManager wrapper under a renamed name (outside code).
package measurement;

import android.adservices.measurement.MeasurementManager;

public class MeasurementApi {
    public final MeasurementManager manager;

    public MeasurementApi(MeasurementManager manager) {
        this.manager = manager;
    }
}
