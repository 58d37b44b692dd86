// Stand-in for the Google Maps IGoogleMapDelegate proxy, renamed (outside code).
package app.mapdelegate;

import android.os.IBinder;

public class MapDelegateProxy extends binder.BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
