// Stand-in for the Mobile Ads AdLoader, renamed (outside code): its service has no ads to serve.
package app.adloader;

import android.content.Context;
import android.os.RemoteException;

public class AdLoader {
    public final Context context;
    public final String adUnitId;
    public final Object nativeAdListener;
    public final Object adListener;
    public final Delegate loaderDelegate = new Delegate();

    public AdLoader(Context context, String adUnitId, Object nativeAdListener, Object adListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public static final class Delegate {
        public Object lastRequest;

        public void loadAd(Object request) throws RemoteException {
            lastRequest = request;
        }
    }
}
