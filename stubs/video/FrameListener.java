// Stand-in for the Media3 MediaCodecAdapter.OnFrameRenderedListener, renamed (outside code).
package video;

public interface FrameListener {
    void onFrameRendered(Object codec, long presentationTimeUs, long nanoTime);
}
