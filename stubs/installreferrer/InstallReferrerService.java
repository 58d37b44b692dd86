// Stand-in for the Play Install Referrer IGetInstallReferrerService interface, renamed (outside code).
package installreferrer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle requestReferrer(Bundle bundle) throws RemoteException;
}
