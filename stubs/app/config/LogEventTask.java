// Stand-in for the Measurement log-event task, renamed (outside code): the client keeps the event.
package app.config;

import android.os.Bundle;

public class LogEventTask extends DialogDismissRunnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        super(client, true);
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void execute() {
        // Keeps the event in a list, ignoring fromApp; Measurement's task logs it.
        client.loggedEvents.add(new Object[] {origin, name, params});
    }
}
