// Stand-in for CameraX Recording (outside code): closing it finalizes the recording once and
// reports RecordFinalized to the listener on its executor. With no camera here, the output file
// is created when the recording starts and, once finalized, holds a small placeholder in place of
// the video.
package app.recording;

import app.function.ItemConsumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public class RecordingWriter implements AutoCloseable, RecordingSession {
    private final Executor executor;
    private final ItemConsumer listener;
    private final File output;
    private boolean closed;

    public RecordingWriter(Executor executor, ItemConsumer listener) {
        this(executor, listener, null);
    }

    public RecordingWriter(Executor executor, ItemConsumer listener, File output) {
        this.executor = executor;
        this.listener = listener;
        this.output = output;
        if (output != null) {
            try {
                output.createNewFile();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (output != null) {
            // An MP4 file-type box: the placeholder content of the finalized file.
            try (FileOutputStream out = new FileOutputStream(output)) {
                out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            } catch (java.io.IOException ignored) {
            }
        }
        if (executor != null && listener != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.accept(new RecordFinalized());
                }
            });
        }
    }
}
