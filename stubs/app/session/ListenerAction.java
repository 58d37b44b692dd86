// Stand-in for a bundled SDK's listener fan-out action, renamed (outside code).
package app.session;

public interface ListenerAction {
    void dispatch(SessionListener listener, SessionEvent event);
}
