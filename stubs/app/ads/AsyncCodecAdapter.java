// Stand-in for the Media3 AsynchronousMediaCodecAdapter, renamed (outside code): it owns the codec
// and its two threads; no playback engine runs behind it.
package app.ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public class AsyncCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    private boolean released;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    /** The thread name: the prefix followed by the track type. */
    public static String threadName(int trackType, String prefix) {
        return prefix + trackType;
    }

    /** Starts the callback thread and configures the codec. */
    public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface) {
        adapter.callbackThread.start();
        adapter.codec.configure(format, surface, null, 0);
        adapter.queueingThread.start();
        adapter.codec.start();
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        try {
            codec.release();
        } finally {
            callbackThread.quit();
            queueingThread.quit();
        }
    }
}
