// Stand-in for the Google Maps IMarkerDelegate proxy, renamed (outside code).
package app.mapdelegates;

import android.os.IBinder;

public class MarkerProxy extends app.binder.BinderProxyBase implements app.mapdelegate.IMarkerDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
