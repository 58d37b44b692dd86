// Stand-in for the Mobile Ads ISignalGenerator proxy, renamed (outside code).
package app.ads;

import android.os.IBinder;

public class SignalGeneratorClient extends BinderProxyBase implements RemoteSignalGenerator {
    public SignalGeneratorClient(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 0);
    }
}
