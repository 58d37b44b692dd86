// Stand-in for the CameraX VideoSpec defaults, renamed (outside code).
package recording;

import android.util.Range;

public final class RecordingDefaults {
    /** Any positive bitrate. */
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(1, Integer.MAX_VALUE);

    private RecordingDefaults() {
    }
}
