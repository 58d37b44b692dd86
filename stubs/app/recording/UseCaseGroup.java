// Stand-in for the CameraX video Recorder use case (outside code).
package app.recording;

import app.tasks2.CameraSelectorOption;
import app.dispatch3.CodecContext;

import java.util.concurrent.Future;

public class UseCaseGroup {
    /** The default encoder factory. */
    public static final CameraSelectorOption DEFAULT_OPTION = new CameraSelectorOption();

    public UseCaseGroupBuilder mediaSpec;
    public CameraSelectorOption videoEncoderFactory;
    public CameraSelectorOption audioEncoderFactory;

    public UseCaseGroup() {
    }

    public UseCaseGroup(UseCaseGroupBuilder mediaSpec, CameraSelectorOption videoEncoderFactory, CameraSelectorOption audioEncoderFactory) {
        this.mediaSpec = mediaSpec;
        this.videoEncoderFactory = videoEncoderFactory;
        this.audioEncoderFactory = audioEncoderFactory;
    }

    /** The state its video source last reported. */
    public int videoState;
    /** The stop that is under way, or null. */
    public Object pendingStop;
    /** The pending audio check whose callback is cancelled when the source stops. */
    public MyersDiff pendingDiff;
    public boolean restartPending;
    /** The running recording, or null. */
    public RecordingSession session;
    /** The error code and cause the last recording ended with. */
    public int finishError;
    public Throwable finishCause;
    /** The timeout that releases the encoder when the source does not stop in time. */
    public Future timeoutFuture;
    /** The video encoder. */
    public CodecContext holder;

    /** Stops the running recording, if any, as a normal end. */
    public void stopRecording(boolean forced) {
        RecordingSession running = session;
        if (running != null) {
            finishSession(running, 0, null);
        }
    }

    /** Ends the recording with the error code and cause and closes it. */
    public void finishSession(RecordingSession recording, int error, Throwable cause) {
        finishError = error;
        finishCause = cause;
        if (session == recording) {
            session = null;
        }
        recording.close();
    }

    /** Releases the encoder: its queued input buffers are dropped. */
    public static void release(CodecContext encoder) {
        encoder.queue.clear();
    }
}
