// Stand-in for a Play services API result event, renamed (outside code).
package summary;

public class EventSummary {
    public final int code;
    public final Object payload;

    public EventSummary(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
