// Stand-in for the Facebook SDK ActivityLifecycleTracker statics (outside code).
package app.tasks2;

public final class RerouteState {
    public static final String TAG = "ActivityLifecycleTracker";
    public static volatile SessionInfo currentSession;
    public static volatile String appId = "0";
}
