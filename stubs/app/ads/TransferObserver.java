// Stand-in for the Media3 TransferListener, renamed (outside code).
package app.ads;

public interface TransferObserver {
}
