// Stand-in for the Media3 AudioSink.AudioTrackConfig under a renamed name (outside code).
package audio;

public class AudioTrackInfo {
}
