// Stand-in for Google Maps CameraUpdateFactory under the name some callers import it by (outside
// code): the same factories as kotlin.comparisons.ComparisonsKt, answering the update itself.
package j7;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class ComparisonsKt extends kotlin.comparisons.ComparisonsKt {
    private ComparisonsKt() {
    }

    public static a_2 k(CameraPosition position) {
        return a_2.of(kotlin.comparisons.ComparisonsKt.k(position));
    }

    public static a_2 l(LatLngBounds bounds, int padding) {
        return a_2.of(kotlin.comparisons.ComparisonsKt.l(bounds, padding));
    }

    public static a_2 m(LatLng target, float zoom) {
        return a_2.of(kotlin.comparisons.ComparisonsKt.m(target, zoom));
    }

    public static a_2 p(float xPixel, float yPixel) {
        return a_2.of(kotlin.comparisons.ComparisonsKt.p(xPixel, yPixel));
    }

    public static a_2 q(float amount) {
        return a_2.of(kotlin.comparisons.ComparisonsKt.q(amount));
    }
}
