// Stand-in for the Media3 MediaItem.LocalConfiguration, obfuscated name (outside code): a the
// uri, e the image duration in ms (unset is Long.MIN_VALUE + 1).
package S1;

import android.net.Uri;

public class F_2 {
    public final Uri a;
    public final long e;

    public F_2(Uri uri, long imageDurationMs) {
        this.a = uri;
        this.e = imageDurationMs;
    }
}
