// Stand-in for the Volley Request, renamed (outside code): its event log.
package events;

import app.ads.EventLog;

public class EventRecorder {
    public final EventLog mEventLog = new EventLog();
}
