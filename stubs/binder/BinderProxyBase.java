// Stand-in for the Play services binder proxy base (zza) under a renamed package (outside code).
package binder;

import android.os.IBinder;

public class BinderProxyBase extends app.ads.BinderProxyBase {
    public BinderProxyBase(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }

    public BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
