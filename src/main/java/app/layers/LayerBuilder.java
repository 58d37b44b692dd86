package app.layers;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.mapshapes.LineOptions;
import maps.PolylineStyle;

/**
 * Small builders for the HUD screens: the ad-request extras bundle and the route line options,
 * under both names the screens use.
 */
public final class LayerBuilder {
    private LayerBuilder() {
    }

    /** A bundle holding the value as text under the key, e.g. {npa: "1"}. */
    public static Bundle buildBundle(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, String.valueOf(value));
        return bundle;
    }

    public static Bundle createBundle(int value, String key) {
        return buildBundle(value, key);
    }

    /** Line options through the given points; the caller sets width, colour and layer. */
    public static LineOptions buildPolylineOptions(ArrayList<LatLng> points) {
        return new LineOptions(points);
    }

    public static PolylineStyle createPolylineOptions(ArrayList<LatLng> points) {
        return new PolylineStyle(points);
    }
}
