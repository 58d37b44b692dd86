// Stand-in for a library client task, renamed (outside code).
package app.ads;

import tracking.TrackerClient;

public class ClientTask implements Runnable {
    public final TrackerClient client;
    public final Object argument;

    public ClientTask(TrackerClient client, Object argument) {
        this.client = client;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
