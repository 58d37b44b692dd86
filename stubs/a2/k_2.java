// Stand-in for the Media3 ExoPlayer.Builder, obfuscated name (outside code): v is set once a
// player has been built from it.
package a2;

import android.content.Context;

public class k_2 {
    public boolean v;

    public k_2(Context context, b_2 renderersFactorySupplier, b_2 mediaSourceFactorySupplier) {
    }
}
