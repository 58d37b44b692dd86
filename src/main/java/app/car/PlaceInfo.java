/*
 * Mutable holder for a place's id, display name and coordinates; all three fields stay null until
 * assigned.
 */
package app.car;

import com.google.android.gms.maps.model.LatLng;

public final class PlaceInfo {

    public String placeId;
    public String name;
    public LatLng latLng;
}
