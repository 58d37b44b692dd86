// Stand-in for the Media3 Transformer ImageAssetLoader, obfuscated name (outside code); the
// readable-name stand-in app.delegate.RouteCallback extends it. It keeps each decoded bitmap queued
// with its format.
package Y2;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class M_2 {
    public final List<Pair<Bitmap, S1.t_2>> queued = new ArrayList<>();

    /** queueBitmapInternal */
    public void b(Bitmap bitmap, S1.t_2 format) {
        queued.add(new Pair<>(bitmap, format));
    }
}
