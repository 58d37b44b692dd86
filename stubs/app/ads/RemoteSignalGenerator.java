// Stand-in for the Mobile Ads ISignalGenerator interface, renamed (outside code).
package app.ads;

import android.os.IInterface;

public interface RemoteSignalGenerator extends IInterface {
}
