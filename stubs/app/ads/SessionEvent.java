// Stand-in for a Media3 analytics event, renamed (outside code).
package app.ads;

public class SessionEvent {
    public static final SessionEvent EVENT = new SessionEvent();
}
