// Stand-in for the CameraX VideoEncoderSession, obfuscated name (outside code): c is its state
// (ordinal + 1, starting at 1), h the surface request it was configured with, k and m its release
// and ready futures, e its scheduled executor.
package O;

import java.util.concurrent.Executor;

public class f_2 {
    public final B5.a_2 encoderFactory;
    public final Object e;
    public final Executor executor;
    public int c = 1;
    public Object h;
    public H0.l k;
    public H0.l m;

    public f_2(B5.a_2 encoderFactory, I.f_2 scheduledExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.e = scheduledExecutor;
        this.executor = executor;
    }
}
