// Stand-in for the CameraX encoder codec callback under a renamed name (outside code): the encoder
// it serves and whether that encoder was reset.
package app.dispatch3;

public class InputProcessor {
    public final CodecContext context;
    public boolean reset;

    public InputProcessor(CodecContext context) {
        this.context = context;
    }
}
