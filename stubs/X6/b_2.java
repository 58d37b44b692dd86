// Stand-in for the Google Places client, obfuscated name (outside code).
package X6;

import android.content.Context;

public class b_2 {
    public final Context a;
    public final Object b;

    public b_2(Context context, Object settings) {
        this.a = context;
        this.b = settings;
    }
}
