// Stand-in for the Media3 DefaultAssetLoaderFactory, obfuscated name (outside code): built on a
// context or wrapping another factory.
package Y2;

import android.content.Context;

public class r_2 {
    public final Context a;
    public final r_2 b;

    public r_2(Context context) {
        this.a = context;
        this.b = null;
    }

    public r_2(r_2 wrapped) {
        this.a = wrapped.a;
        this.b = wrapped;
    }
}
