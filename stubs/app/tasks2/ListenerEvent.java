// Stand-in for a Media3 ListenerSet event under a renamed name (outside code).
package app.tasks2;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
