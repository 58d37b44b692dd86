// Stand-in for a Mobile Ads signal source, renamed (outside code).
package app.ads;

public interface SignalListener {
    int signalId();
}
