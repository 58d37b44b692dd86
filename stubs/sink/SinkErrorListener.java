// Stand-in for the Media3 AudioSink.Listener error callback under a renamed name (outside code).
package sink;

public interface SinkErrorListener {
    void onAudioSinkError(Exception error);
}
