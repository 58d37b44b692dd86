// Stand-in for the Media3 single-input VideoGraph, obfuscated name (outside code).
package Y2;

public class e0_2 implements h0_2 {
    public final long a;
    public final S1.i_2 c;
    public final S1.k_2 d;
    /** graph listener */
    public final f0_2 e = new f0_2();
    public final l0_2 f;
    public final Z1.v_2 g;
    public final Z1.c0_2 h;
    public final android.content.Context i;
    public final java.util.List<S1.l_2> j;
    public final boolean k;
    public boolean s;
    public long v;
    public boolean w;
    public boolean released;

    public e0_2(long initialTimestampOffsetUs, S1.i_2 outputColorInfo, S1.k_2 debugViewProvider, l0_2 listener,
                Z1.v_2 factory, Z1.c0_2 executor, android.content.Context context, java.util.List<S1.l_2> effects,
                boolean renderFramesAutomatically) {
        this.a = initialTimestampOffsetUs;
        this.c = outputColorInfo;
        this.d = debugViewProvider;
        this.f = listener;
        this.g = factory;
        this.h = executor;
        this.i = context;
        this.j = effects;
        this.k = renderFramesAutomatically;
    }

    /** release */
    public void b() {
        // Only sets the flag; Media3's SingleInputVideoGraph also releases its video frame
        // processor here.
        released = true;
    }
}
