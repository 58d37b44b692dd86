// Stand-in for the Media3 MediaCodecAdapter, renamed (outside code).
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

import app.ads.CryptoData;
import video.FrameListener;

public interface CodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat2();

    ByteBuffer getInputBuffer2(int index);

    ByteBuffer getOutputBuffer2(int index);

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    /**
     * Unlike Media3's releaseOutputBuffer(int, boolean), this release takes no render flag.
     */
    void releaseOutputBuffer2(int index);

    void releaseOutputBufferAt(int index, long renderTimeNs);

    void flush();

    void release();

    void setFrameRenderedListener(FrameListener listener, Handler handler);

    void setOutputSurface2(Surface surface);

    void clearOutputSurface();

    void setParameters2(Bundle params);

    void setScalingMode(int mode);
}
