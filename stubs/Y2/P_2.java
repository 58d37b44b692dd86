// Stand-in for the Media3 Transformer MuxerWrapper, obfuscated name (outside code): it keeps what it
// was built with.
package Y2;

import app.maps.ActionDelegate;

public class P_2 {
    public final String outputPath;
    public final ActionDelegate muxerFactory;
    public final t_2 listener;
    public final int mode;
    public final Object appendFormat;
    public final long startTimeMs;

    public P_2(String outputPath, ActionDelegate muxerFactory, t_2 listener, int mode, Object appendFormat, long startTimeMs) {
        this.outputPath = outputPath;
        this.muxerFactory = muxerFactory;
        this.listener = listener;
        this.mode = mode;
        this.appendFormat = appendFormat;
        this.startTimeMs = startTimeMs;
    }
}
