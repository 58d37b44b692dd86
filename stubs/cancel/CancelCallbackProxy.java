// Stand-in for the Play services ICancelToken binder proxy under a renamed name (outside code).
package cancel;

import android.os.IBinder;

public class CancelCallbackProxy extends binder.BinderProxyBase implements CancelCallback {
    public CancelCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICancelToken");
    }
}
