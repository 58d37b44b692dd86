// Stand-in for the CameraX encoder config helper, renamed (outside code).
package encoder;

public final class EncoderConfigs {
    private EncoderConfigs() {
    }

    /** The config's MIME type. */
    public static String convert(EncoderConfig config) {
        return config.mimeType;
    }
}
