// Stand-in for Google Maps CameraUpdateFactory, which the code calls by this name (outside code).
// The name is the Kotlin library's comparisons facade, so this class keeps that facade's functions
// by extending its parts, and adds the camera-update factories: k newCameraPosition,
// l newLatLngBounds, m newLatLngZoom, p scrollBy, q zoomBy.
// Robolectric loads kotlin.* outside its sandbox, so this class must not name any app or stub class
// in its signatures: each factory answers a plain description {kind, arguments...} of the update,
// which the map (j7.a_2.of) turns into the update it applies.
package kotlin.comparisons;

public class ComparisonsKt extends ComparisonsKt___ComparisonsKt {
    protected ComparisonsKt() {
    }

    /** newCameraPosition(CameraPosition) */
    public static Object k(Object position) {
        return new Object[]{"newCameraPosition", position};
    }

    /** newLatLngBounds(LatLngBounds, padding) */
    public static Object l(Object bounds, int padding) {
        return new Object[]{"newLatLngBounds", bounds, padding};
    }

    /** newLatLngZoom(LatLng, zoom) */
    public static Object m(Object target, float zoom) {
        return new Object[]{"newLatLngZoom", target, zoom};
    }

    /** scrollBy(x, y) in screen pixels */
    public static Object p(float xPixel, float yPixel) {
        return new Object[]{"scrollBy", xPixel, yPixel};
    }

    /** zoomBy(amount) */
    public static Object q(float amount) {
        return new Object[]{"zoomBy", amount};
    }
}
