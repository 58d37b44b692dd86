// Stand-in for a Mobile Ads video listener, renamed (outside code).
package app.client;

public interface VideoListener {
}
