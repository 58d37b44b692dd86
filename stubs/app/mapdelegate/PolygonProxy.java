// Stand-in for the Google Maps IPolygonDelegate proxy, renamed (outside code).
package app.mapdelegate;

import android.os.IBinder;

public class PolygonProxy extends app.binder.BinderProxyBase implements IPolygonDelegate {
    public PolygonProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }
}
