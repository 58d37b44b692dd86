// Stand-in for the emoji2 DefaultEmojiCompatConfig, obfuscated name (outside code): this device
// has no downloadable emoji font provider, so no config is made.
package P9;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    /** create(context): null when no font provider is installed. */
    public static D1.g_2 b(Context context) {
        return null;
    }
}
