// Stand-in for a Mobile Ads internal overlay event listener, renamed (outside code).
package ads;

public interface OverlayEventListener {
    void handleOverlayEvent(OverlayEvent event);
}
