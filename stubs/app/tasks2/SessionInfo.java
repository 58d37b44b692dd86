// Stand-in for the Facebook SDK SessionInfo (outside code).
package app.tasks2;

public class SessionInfo {
    public Long sessionStartTime;
    public Long lastEventTime;
    public int interruptionCount;
    public app.tasks2.SourceAppInfo sourceApplicationInfo;
    public long restoredAt;
    public java.util.UUID sessionId = java.util.UUID.randomUUID();

    public SessionInfo(Long start, Long last) {
        this.sessionStartTime = start;
        this.lastEventTime = last;
    }

    /** Writes the session to the default preferences. */
    public void save() {
        android.content.Context c = com.facebook.k_2.a();
        if (c == null) return;
        // Unlike the Facebook SDK, this stub writes no source application info alongside the
        // session fields.
        android.preference.PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putLong("com.facebook.appevents.SessionInfo.sessionStartTime", sessionStartTime == null ? 0L : sessionStartTime)
                .putLong("com.facebook.appevents.SessionInfo.sessionEndTime", lastEventTime == null ? 0L : lastEventTime)
                .putInt("com.facebook.appevents.SessionInfo.interruptionCount", interruptionCount)
                .putString("com.facebook.appevents.SessionInfo.sessionId", sessionId.toString())
                .apply();
    }
}
