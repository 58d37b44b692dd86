// Stand-in for a Mobile Ads internal overlay event, renamed (outside code): the overlay id and the event code.
package ads;

public class OverlayEvent {
    public String id;
    public int code;

    public OverlayEvent(String id, int code) {
        this.id = id;
        this.code = code;
    }
}
