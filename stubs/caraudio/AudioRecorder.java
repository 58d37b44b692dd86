// Stand-in for the car app library's CarAudioRecord, renamed (outside code): no car microphone here.
package caraudio;

public class AudioRecorder {
    public boolean recording;

    public static void handleStop(AudioRecorder recorder) {
        recorder.recording = false;
    }
}
