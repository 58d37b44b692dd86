/*
 * Stores a ready map on a DigitalMainActivity and then sets it up in a way chosen by the
 * constructor's mode. Mode 0 configures the map's UI controls. It then registers a listener by
 * writing a binder into a parcel and sending it through the map's delegate as transaction 87. Any
 * other mode only stores the map and redraws the activity's route overlay.
 */
package app.callbacks;

import app.ads.BinderProxyBase;
import app.errors.MapRemoteException;
import app.map.MapController;
import app.mapdelegate.MapDelegateProxy;
import app.mapsapi.ListenerBinder;
import app.mapsapi.MapClientListener;
import app.parcels.ParcelWriter;

import android.os.Parcel;
import android.os.RemoteException;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class DigitalMainReadyCallback implements MapClientListener {

    /**
     * A value of 0 selects the first-time setup with listener registration; every other value
     * takes the store-and-redraw path.
     */
    public final int mode;
    public final DigitalMainActivity activity;

    public DigitalMainReadyCallback(DigitalMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClientConnected(MapController map) {
        switch (mode) {
            case 0:
                activity.googleMap = map;

                // Configure the map's UI controls
                activity.googleMap.getUiControls().enableZoomControls();
                activity.googleMap.getUiControls().enableZoomGestures();
                activity.googleMap.getUiControls().setCompassEnabled(false);
                activity.googleMap.getUiControls().enableScrollGestures();
                activity.googleMap.getUiControls().setMapToolbarEnabled(false);
                activity.googleMap.getUiControls().setMyLocationButtonEnabled(false);

                // Register the map listener through the binder delegate
                MapController listenerMap = activity.googleMap;
                MyCallback listener = new MyCallback(activity, 5);
                // The cast requires the controller's delegate to be a MapDelegateProxy and throws
                // ClassCastException otherwise.
                BinderProxyBase delegate = (MapDelegateProxy) listenerMap.delegate;
                try {
                    ListenerBinder binder = new ListenerBinder(listener);
                    // The parcel comes from the delegate, so the binder must be written into it
                    // before the same delegate sends it with code 87.
                    Parcel data = delegate.obtainData();
                    ParcelWriter.writeBinder(data, binder);
                    delegate.sendTransaction(data, 87);
                } catch (final RemoteException e) {
                    // The checked RemoteException is wrapped in MapRemoteException so that it can
                    // leave onClientConnected, which declares no checked exceptions.
                    throw new MapRemoteException(e);
                }
                break;
            default:
                activity.googleMap = map;
                // Redraw the map
                activity.redrawRouteOverlay();
                break;
        }
    }
}
