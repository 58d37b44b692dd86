// Stand-in for the Play services ICancelToken interface under a renamed name (outside code).
package cancel;

public interface CancelCallback {
}
