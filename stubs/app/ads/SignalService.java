// Stand-in for a Mobile Ads signal service interface, renamed (outside code).
package app.ads;

import android.os.IInterface;

import app.dynamic.IWrappedObject;

public interface SignalService extends IInterface {
    IWrappedObject getSession();
}
