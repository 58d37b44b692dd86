// Stand-in for a Media3 analytics listener event under a renamed package (outside code): which
// callback it stands for.
package app.analytics;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
