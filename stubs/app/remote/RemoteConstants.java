// Stand-in for the support ResultReceiver constants (outside code).
package app.remote;

public class RemoteConstants {
    public static int initMarker = 0;
}
