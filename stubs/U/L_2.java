// Stand-in for the CameraX VideoEncoderSession configure resolver, obfuscated name (outside code).
// No video encoder exists on this device, so the encoder is reported as unavailable.
package U;

public class L_2 implements H0.j_2 {
    public final O.f_2 a;
    public final D.f0_2 b;
    public final F.G0_2 c;
    public final W.a_2 d;
    public final e_2 e;

    public L_2(O.f_2 session, D.f0_2 request, F.G0_2 timebase, W.a_2 mediaSpec, e_2 config) {
        this.a = session;
        this.b = request;
        this.c = timebase;
        this.d = mediaSpec;
        this.e = config;
    }

    @Override
    public Object f(H0.i_2 completer) {
        completer.d(new IllegalStateException("No video encoder is available on this device."));
        return "ConfigureEncoderFuture " + a;
    }
}
