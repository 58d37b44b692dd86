// Stand-in for a Media3 analytics listener event under a renamed name (outside code).
package analytics;

public class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
