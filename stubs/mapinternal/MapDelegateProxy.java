// Stand-in for the Google Maps IGoogleMapDelegate proxy, renamed (outside code): the object a map
// keeps as its delegate, answering all the code's names for it.
package mapinternal;

import android.os.IBinder;

public class MapDelegateProxy extends app.mapdelegate.MapDelegateProxy implements app.mapinternal.IMapControllerDelegate {
    public MapDelegateProxy(IBinder remote) {
        super(remote);
    }
}
