// Stand-in for the Media3 AudioSink.InitializationException, renamed (outside code).
package app.ads;

public class AudioTrackException extends Exception {
    public final int audioTrackState;
    public final boolean isRecoverable;

    /**
     * The format argument is dropped here, while Media3's exception keeps it in a field.
     */
    public AudioTrackException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize, OutputProfile format, boolean isRecoverable, Exception cause) {
        super("AudioTrack init failed " + audioTrackState + " Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ")", cause);
        this.audioTrackState = audioTrackState;
        this.isRecoverable = isRecoverable;
    }
}
