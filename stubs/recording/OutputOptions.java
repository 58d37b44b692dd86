// Stand-in for CameraX FileOutputOptions (outside code).
package recording;

public class OutputOptions {
    public final OutputFileSpec spec;

    public OutputOptions(OutputFileSpec spec) {
        this.spec = spec;
    }
}
