// Stand-in for Google Maps MapStyleOptions loading under a renamed package (outside code).
package app.mapobjects;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;

public final class StringResolver {
    private StringResolver() {
    }

    /** MapStyleOptions.loadRawResourceStyle */
    public static MapStyleOptions loadRawStyle(Context context, int resourceId) {
        return MapStyleOptions.loadRawResourceStyle(context, resourceId);
    }
}
