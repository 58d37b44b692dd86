// Stand-in for Google Maps StyleSpan, obfuscated name (outside code).
package l7;

public class p_2 extends com.google.android.gms.maps.model.StyleSpan {
    public p_2(int color, double segments) {
        super(color, segments);
    }
}
