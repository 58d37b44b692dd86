// Stand-in for a CameraX Recorder muxer-setup context, obfuscated package (outside code).
package E;

public class RecordingContext {
    public final Object owner;

    public RecordingContext(Object owner) {
        this.owner = owner;
    }
}
