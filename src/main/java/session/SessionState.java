package session;

/**
 * State of the dashboard's session. The dashboard only keeps a reference to it.
 */
public final class SessionState {
}
