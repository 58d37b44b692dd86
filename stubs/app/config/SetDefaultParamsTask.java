// Stand-in for the Measurement set-default-event-parameters task, renamed (outside code).
package app.config;

import android.os.Bundle;

public class SetDefaultParamsTask extends DialogDismissRunnable {
    public final MeasurementClient client;
    public final Bundle params;

    public SetDefaultParamsTask(MeasurementClient client, Bundle params) {
        super(client, true);
        this.client = client;
        this.params = params;
    }

    @Override
    public void execute() {
        client.defaultParams = params == null ? new Bundle() : new Bundle(params);
    }
}
