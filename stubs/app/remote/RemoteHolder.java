// Stand-in for the support ResultReceiver (outside code).
package app.remote;

public class RemoteHolder {
    public RemoteInterface receiver;
}
