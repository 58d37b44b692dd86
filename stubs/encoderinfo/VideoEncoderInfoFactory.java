// Stand-in for the CameraX VideoEncoderInfoImpl finder, renamed (outside code): there is no
// encoder on this host, so it always reports an invalid config.
package encoderinfo;

import encoder.EncoderInfo;
import encoder.InvalidConfigException;

public final class VideoEncoderInfoFactory {
    private VideoEncoderInfoFactory() {
    }

    public static EncoderInfo create(Object mimeType, Object extra) throws InvalidConfigException {
        throw new InvalidConfigException("No video encoder for " + mimeType);
    }
}
