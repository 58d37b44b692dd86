// Stand-in for the CameraX encoder InputBuffer, obfuscated name (outside code).
package app.dispatch3;

public class w_2 {
    public android.media.MediaCodec a;
    public int b;
    public java.nio.ByteBuffer c;
    public Object d;
    public H0.i_2 e;
    public final java.util.concurrent.atomic.AtomicBoolean f = new java.util.concurrent.atomic.AtomicBoolean(false);
    public long g;
    public boolean h;
}
