// Stand-in for the CameraX VideoEncoderInfoImpl under a renamed package (outside code): it keeps
// the codec it describes.
package app.dispatch3;

public class z_2 {
    public final Object codec;

    public z_2(Object codec) {
        this.codec = codec;
    }
}
