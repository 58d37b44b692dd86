// Stand-in for the CameraX EncoderImpl MediaCodec callback under a renamed name (outside code).
package app.dispatch3;

public class CodecCallback {
    public VideoEncoder videoEncoder;
    public boolean isReset;
}
