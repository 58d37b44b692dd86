// Stand-in for the Google Maps options parceling, renamed (outside code): PolygonOptions as the
// map's delegate reads them back.
package app.mapdelegate;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

/**
 * Unlike the Maps SDK's safe-parcel form, this writes only a presence flag, the points and six
 * scalar fields, so holes, clickable, joint type and stroke pattern are dropped.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static void writeOptions(Parcel parcel, PolygonOptions options) {
        parcel.writeInt(1);
        parcel.writeInt(options.points.size());
        for (LatLng p : options.points) {
            parcel.writeDouble(p.latitude);
            parcel.writeDouble(p.longitude);
        }
        parcel.writeInt(options.fillColor);
        parcel.writeInt(options.strokeColor);
        parcel.writeFloat(options.strokeWidth);
        parcel.writeFloat(options.zIndex);
        parcel.writeInt(options.visible ? 1 : 0);
        parcel.writeInt(options.geodesic ? 1 : 0);
    }

    public static PolygonOptions readOptions(Parcel parcel) {
        if (parcel.readInt() == 0) return null;
        PolygonOptions options = new PolygonOptions();
        int n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            double lat = parcel.readDouble();
            double lng = parcel.readDouble();
            options.points.add(new LatLng(lat, lng));
        }
        options.fillColor = parcel.readInt();
        options.strokeColor = parcel.readInt();
        options.strokeWidth = parcel.readFloat();
        options.zIndex = parcel.readFloat();
        options.visible = parcel.readInt() != 0;
        options.geodesic = parcel.readInt() != 0;
        return options;
    }
}
