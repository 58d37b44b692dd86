// Stand-in for a Mobile Ads overlay listener, renamed (outside code).
package app.client;

public interface OverlayListener {
}
