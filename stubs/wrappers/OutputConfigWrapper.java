// Stand-in for the CameraX encoder OutputConfig under a renamed name (outside code): the media
// format it wraps.
package wrappers;

import android.media.MediaFormat;

public class OutputConfigWrapper {
    public final MediaFormat format;
    public final int kind;

    public OutputConfigWrapper(MediaFormat format, int kind) {
        this.format = format;
        this.kind = kind;
    }
}
