// Stand-in for Google Maps MapStyleOptions, obfuscated name (outside code): j loads the style
// JSON from a raw resource.
package l7;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;

public class f_2 extends MapStyleOptions {
    public f_2(String json) {
        super(json);
    }

    /** loadRawResourceStyle */
    public static f_2 j(Context context, int rawResourceId) {
        return new f_2(readRaw(context, rawResourceId));
    }
}
