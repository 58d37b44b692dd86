// Stand-in for the Volley MarkerLog, renamed (outside code): named times and written summaries.
package app.ads;

import java.util.ArrayList;

public class EventLog {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<Long> times = new ArrayList<>();
    public final ArrayList<String> written = new ArrayList<>();

    public synchronized void record(String name, long time) {
        names.add(name);
        times.add(time);
    }

    public synchronized void write(String description) {
        written.add(description);
    }
}
