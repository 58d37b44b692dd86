// Stand-in for Google Maps StyleSpan under a renamed package (outside code).
package overlays;

public class ColorSegment extends com.google.android.gms.maps.model.StyleSpan {
    public ColorSegment(int color, double segments) {
        super(color, segments);
    }
}
