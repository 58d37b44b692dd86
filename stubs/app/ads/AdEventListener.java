// Stand-in for an ads SDK event listener, renamed (outside code).
package app.ads;

public interface AdEventListener {
    void onEvent(AdEvent event);
}
