// Stand-in for the Mobile Ads IAppMeasurementProxy interface, renamed (outside code).
package app.ads;

import android.os.IInterface;

public interface AppMeasurementProxy extends IInterface {
}
