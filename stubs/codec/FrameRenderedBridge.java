// Stand-in for the Media3 codec frame-rendered bridge, renamed (outside code): it forwards each
// rendered frame to the listener.
package codec;

import android.media.MediaCodec;

import video.FrameListener;

public class FrameRenderedBridge implements MediaCodec.OnFrameRenderedListener {
    public final Object adapter;
    public final FrameListener listener;

    public FrameRenderedBridge(Object adapter, FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
