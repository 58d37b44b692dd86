// Stand-in for the Mobile Ads internal load task, renamed (outside code): loads the request on the
// loader's service, logging a failure.
package app.ads;

import android.os.RemoteException;

import app.adloader.AdLoader;
import app.adrequest.AdRequest;
import app.adrequest.AdRequestConverter;

public final class AdLoadTask implements Runnable {
    public final int kind;
    public final AdLoader loader;
    public final AdRequest request;

    public AdLoadTask(int kind, AdLoader loader, AdRequest request) {
        this.kind = kind;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.loaderDelegate.loadAd(AdRequestConverter.convert(loader.context, request));
        } catch (RemoteException e) {
            Logger.error("Failed to load ad.", e);
        }
    }
}
