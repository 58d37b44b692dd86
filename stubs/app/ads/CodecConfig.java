// Stand-in for the Media3 MediaCodecAdapter.Configuration, renamed (outside code).
package app.ads;

import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfig {
    public final CodecInfo codecInfo;
    public final MediaFormat format;
    public final Surface surface;

    public CodecConfig(CodecInfo codecInfo, MediaFormat format, Surface surface) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
    }

    /** The codec's name as the platform lists it. */
    public static class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }
}
