// Stand-in for the Mobile Ads internal load task, renamed (outside code): loads the request on the
// loader's service, logging a failure.
package ads;

import android.os.RemoteException;

import adloader.NativeAdLoader;
import adrequest.AdRequestData;
import adrequest.ConnectionCallbackStub;

public final class AdLoadTask implements Runnable {
    public final int kind;
    public final NativeAdLoader loader;
    public final AdRequestData request;

    public AdLoadTask(int kind, NativeAdLoader loader, AdRequestData request) {
        this.kind = kind;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(ConnectionCallbackStub.create(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
