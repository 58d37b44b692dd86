// Stand-in for a Mobile Ads signal generator creator interface, renamed (outside code).
package app.ads;

import android.os.IInterface;

public interface SignalGenerator extends IInterface {
}
