// Stand-in for the Media3 DefaultAudioSink's shared AudioTrack release state under a renamed name
// (outside code).
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
