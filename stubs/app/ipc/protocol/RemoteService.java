// Stand-in for the Play Store billing service interface, renamed (outside code).
package app.ipc.protocol;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
