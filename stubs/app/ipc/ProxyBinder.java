// Stand-in for the Play services ICancelToken binder proxy under another renamed name (outside
// code); cancel.CancelCallbackProxy is the stand-in.
package app.ipc;

import android.os.IBinder;

public class ProxyBinder extends cancel.CancelCallbackProxy implements MarkerUpdateTask {
    public ProxyBinder(IBinder remote) {
        super(remote);
    }
}
