// Stand-in for an ads SDK event handler, renamed (outside code).
package app.ads;

public interface AdCallback {
    void handle(AdEvent event);
}
