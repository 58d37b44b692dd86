// Stand-in for a small library triple, renamed (outside code): the datatransport factory info and
// the Media3 loudness controller helper (first: codecs, third: the platform controller).
package transport;

import android.media.MediaCodec;

import java.util.HashSet;

public class SettingsStore {
    public final Object first;
    public final Object second;
    public final Object third;

    public SettingsStore(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Drops the codec from the registered set. */
    public void unregisterCodec(MediaCodec codec) {
        if (first instanceof HashSet) {
            ((HashSet) first).remove(codec);
        }
    }
}
