// Stand-in for the Google Maps IBitmapDescriptorFactoryDelegate proxy, obfuscated name (outside code).
package e7;

import android.os.IBinder;

public class k_2 extends U6.R3_2 implements m {
    public k_2(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
