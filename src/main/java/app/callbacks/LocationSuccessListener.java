/*
 * Moves the CalculateAreaActivity map camera to the device location once a location task succeeds.
 * It reaches the activity through a chain of casts, TaggedDelegate.target to MapReadyHandler and
 * its activity to CalculateAreaActivity, so the holder must be built with those types.
 */
package app.callbacks;

import android.location.Location;

import app.delegate.TaggedDelegate;
import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import j7.ComparisonsKt;

public final class LocationSuccessListener implements OnSuccessListener {
    public final TaggedDelegate holder;

    public LocationSuccessListener(TaggedDelegate taggedDelegate) {
        this.holder = taggedDelegate;
    }

    @Override
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
        TaggedDelegate taggedDelegate = this.holder;
        // A null location leaves the camera where it is, and so does a missing mapDelegate.
        if (location != null) {
            MapReadyHandler mapReadyHandler = (MapReadyHandler) taggedDelegate.target;
            if (((CalculateAreaActivity) mapReadyHandler.activity).mapDelegate != null) {
                // The camera update targets the location's latitude and longitude at level 18.0f
                // and is passed to the delegate's q.
                j7.a_2 cameraUpdate = ComparisonsKt.m(new LatLng(location.getLatitude(), location.getLongitude()), 18.0f);
                ((CalculateAreaActivity) mapReadyHandler.activity).mapDelegate.q(cameraUpdate);
            }
        }
    }
}
