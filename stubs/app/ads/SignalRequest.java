// Stand-in for a Mobile Ads signal request binder, renamed (outside code).
package app.ads;

import android.os.IInterface;

public interface SignalRequest extends IInterface {
}
