// Stand-in for the Play Install Referrer InstallReferrerClient, obfuscated name (outside code):
// there is no Play Store here, so the referrer is empty.
package c4;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.ReferrerDetails;

public class b_2 {
    public boolean connected = true;

    /** endConnection */
    public void a() {
        connected = false;
    }

    /** getInstallReferrer */
    public ReferrerDetails b() throws RemoteException {
        if (!connected) {
            throw new RemoteException("Service not connected");
        }
        return new ReferrerDetails(new Bundle());
    }
}
