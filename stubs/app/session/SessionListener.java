// Stand-in for a bundled SDK's session listener, renamed (outside code).
package app.session;

public interface SessionListener {
    void onStarted(SessionEvent event);

    void onUpdated(SessionEvent event);

    void onCompleted(SessionEvent event);

    void onPaused();

    void onStopped();
}
