// Stand-in for CameraX Recording (outside code): closing it finalizes the recording once and
// reports RecordFinalized to the listener on its executor.
package app.recording;

import app.function.ItemConsumer;

import java.util.concurrent.Executor;

public class RecordingWriter implements AutoCloseable, RecordingSession {
    private final Executor executor;
    private final ItemConsumer listener;
    private boolean closed;

    public RecordingWriter(Executor executor, ItemConsumer listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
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
