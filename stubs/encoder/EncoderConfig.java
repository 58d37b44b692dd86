// Stand-in for the CameraX VideoEncoderConfig, renamed (outside code).
package encoder;

public class EncoderConfig {
    public final String mimeType;

    public EncoderConfig(String mimeType) {
        this.mimeType = mimeType;
    }
}
