// Stand-in for the Google Places service proxy, obfuscated name (outside code).
package X6;

public class j_2 extends U6.R3_2 {
    public j_2(android.os.IBinder remote) {
        super(remote, "com.google.android.libraries.places.internal.IPlacesService");
    }
}
