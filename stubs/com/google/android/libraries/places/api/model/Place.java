// Stand-in for Google Places Place (outside code).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Getters return every value given to the constructor, whichever fields were requested, whereas
 * Places leaves unrequested ones null.
 */
public final class Place {
    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG,
        FORMATTED_ADDRESS
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** The formatted address; this stand-in keeps one address for both names. */
    public String getFormattedAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
