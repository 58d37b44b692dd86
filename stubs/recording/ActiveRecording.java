// Stand-in for CameraX Recording under the name the recorder keeps it by (outside code).
package recording;

import app.function.ItemConsumer;
import app.recording.RecordingWriter;

import java.util.concurrent.Executor;

public class ActiveRecording extends RecordingWriter {
    public ActiveRecording(Executor executor, ItemConsumer listener) {
        super(executor, listener);
    }

    public ActiveRecording(Executor executor, ItemConsumer listener, java.io.File output) {
        super(executor, listener, output);
    }
}
