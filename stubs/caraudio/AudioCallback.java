// Stand-in for the car app library's CarAudioCallback, renamed (outside code).
package caraudio;

public interface AudioCallback {
    void onStopRecording();
}
