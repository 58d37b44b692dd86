// Stand-in for the car app library's navigation host calls (outside code, obfuscated name).
// Kind 0 ends navigation, kind 1 starts it.
package u0;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.car.app.navigation.INavigationHost;

public final class a_2 implements carapp.HostCall {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object dispatch(IInterface host) throws RemoteException {
        if (kind == 0) {
            ((INavigationHost) host).navigationEnded();
        } else {
            ((INavigationHost) host).navigationStarted();
        }
        return null;
    }
}
