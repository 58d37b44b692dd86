// Stand-in for the Media3 MediaItem, obfuscated name (outside code): b is the local configuration.
package S1;

import android.net.Uri;

public class I_2 {
    public final F_2 b;

    public I_2(F_2 localConfiguration) {
        this.b = localConfiguration;
    }

    /** fromUri */
    public static I_2 b(Uri uri) {
        return new I_2(new F_2(uri, -9223372036854775807L));
    }
}
