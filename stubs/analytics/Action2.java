// Stand-in for a Media3 analytics listener event under a renamed name (outside code).
package analytics;

public class Action2 {
    public final Object eventTime;
    public final Object value;
    public final int kind;

    public Action2(Object eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
