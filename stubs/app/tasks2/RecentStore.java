// Stand-in for the Facebook SDK SessionLogger (outside code): sessions are logged locally.
package app.tasks2;

public final class RecentStore {
    public static void logSessionStart(android.content.Context context, String activityName, String appId) {
        android.util.Log.d("SessionLogger", "start " + activityName);
    }

    public static void logSessionEnd(String activityName, SessionInfo session, String appId) {
        android.util.Log.d("SessionLogger", "end " + activityName);
    }
}
