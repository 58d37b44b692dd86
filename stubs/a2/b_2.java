// Stand-in for a Media3 ExoPlayer.Builder supplier lambda, obfuscated name (outside code): kind 1
// supplies the renderers factory, kind 3 the media source factory.
package a2;

import android.content.Context;

public class b_2 {
    public b_2(Context context, int kind) {
    }
}
