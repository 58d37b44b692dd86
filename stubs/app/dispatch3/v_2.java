// Stand-in for the CameraX EncoderImpl, obfuscated name (outside code); the readable-name stand-in
// is VideoEncoder. D is its state (8 = released), a its log tag, e its codec, f its input, A
// whether the input surface is still attached, z whether the codec was flushed instead of stopped.
package app.dispatch3;

import android.media.MediaCodec;

public class v_2 extends VideoEncoder {
    public int D = 1;
    public String a = "Encoder";
    public MediaCodec e;
    public Object f;
    public boolean A;
    public boolean z;

    /** release */
    public void e() {
        if (e != null) e.release();
        h(8);
    }

    /** reset: clears the flush flag of the last stop. */
    public void g() {
        z = false;
    }

    /** setState */
    public void h(int newState) {
        D = newState;
    }

    /** start, after a stop requested while stopping: the codec is started again. */
    public void j() {
        if (e != null) e.start();
        h(2);
    }

    /** pause, after a stop requested while pausing. */
    public void d() {
        h(4);
    }
}
