// Stand-in for the Measurement begin/end ad-unit exposure task, renamed (outside code): kind 0
// starts the exposure of the ad unit, kind 1 ends it.
package app.config;

import android.os.SystemClock;

public class ConfigTask extends DialogDismissRunnable {
    public final MeasurementClient client;
    public final String adUnitId;
    public final int kind;

    public ConfigTask(MeasurementClient client, String adUnitId, int kind) {
        super(client, true);
        this.client = client;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (kind == 0) {
            client.adExposures.put(adUnitId, SystemClock.elapsedRealtime());
        } else {
            client.adExposures.remove(adUnitId);
        }
    }
}
