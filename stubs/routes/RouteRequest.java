// Stand-in for CameraX PendingRecording (outside code). No camera runs here: start() opens a
// recording that finalizes, writing its output file, when it is closed.
package routes;

import android.content.Context;

import app.function.ItemConsumer;
import app.recording.UseCaseGroup;
import recording.ActiveRecording;
import recording.OutputOptions;

import java.util.concurrent.Executor;

public final class RouteRequest {
    public Context context;
    public UseCaseGroup provider;
    public OutputOptions output;

    public ActiveRecording start(Executor executor, ItemConsumer listener) {
        if (provider == null || output == null) {
            throw new IllegalStateException("The recorder and the output must be set.");
        }
        return new ActiveRecording(executor, listener, output.spec.file);
    }
}
