// Stand-in for a Play services measurement log-event job, renamed (outside code): collection is off, so it logs nothing.
package jobs;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    public final Object owner;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(Object owner, String origin, String name, Bundle params) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
