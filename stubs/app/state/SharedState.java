// Stand-in for a shared mutable state holder of a bundled SDK, renamed (outside code).
package app.state;

public class SharedState {
    public volatile Object value;
}
