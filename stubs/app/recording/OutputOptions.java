// Stand-in for CameraX FileOutputOptions under a renamed name (outside code); fileTarget is the
// spec of recording.OutputOptions.
package app.recording;

import recording.OutputFileSpec;

public class OutputOptions extends recording.OutputOptions {
    public final OutputFileSpec fileTarget;

    public OutputOptions(OutputFileSpec spec) {
        super(spec);
        this.fileTarget = spec;
    }
}
