// Stand-in for the Media3 AnalyticsListener.EventTime, renamed (outside code).
package app.ads;

public class PlaybackEventTime {
    public final long realtimeMs;

    public PlaybackEventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
