// Stand-in for a bundled SDK's session event, renamed (outside code).
package app.session;

public class SessionEvent {
}
