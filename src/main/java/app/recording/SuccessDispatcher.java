package app.recording;

import android.location.Location;

import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import j7.ComparisonsKt;

/**
 * Success listeners that need no object of their own; kind picks the job. Kind 18 receives the
 * location fetched once the tracking map has loaded and moves that map to it at the tracking
 * zoom (16.5). A null location or a map that is gone leaves the camera where it is.
 */
public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;

    public SuccessDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object obj) {
        if (kind == 18) {
            Location location = (Location) obj;
            if (location != null && MapTrackingActivity.map != null) {
                MapTrackingActivity.map.z(ComparisonsKt.m(new LatLng(location.getLatitude(), location.getLongitude()), 16.5f));
            }
        }
    }
}
