// Stand-in for Google Maps Cap, obfuscated name (outside code).
package l7;

public class b_2 extends com.google.android.gms.maps.model.Cap {
    public b_2(int type) {
        super(type);
    }
}
