// Stand-in for the Firebase measurement upload controller, obfuscated name (outside code).
package o7;

import java.util.concurrent.atomic.AtomicBoolean;

public class D1_2 {
    public g0_2 a = new g0_2();
    public m c;
    public a4.o_2 d;
    public t1_2 e;
    public c_2 f;
    public Z_2 h;
    public j1_2 i;
    public d0_2 k;
    public final AtomicBoolean m = new AtomicBoolean(false);
    public Integer r = 0;
    public Integer s = 0;
    private final g_2 config = new g_2();
    private final V_2 logger = new V_2();

    public t1_2 e() {
        return e;
    }

    public g_2 b0() {
        return config;
    }

    public V_2 b() {
        return logger;
    }

    public Object zzaZ() {
        return this;
    }

    public static void R(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void L() {
    }

    /** The network component. */
    public Z_2 b;
    /** Upload in progress. */
    public boolean u;

    /** Hands an sGTM batch result over (plain: nothing is queued here). */
    public void w(boolean sgtm, int status, java.io.IOException error, byte[] body, String appId, java.util.List rows) {
    }

    /** Checks it runs on the worker. */
    public void i0() {
    }

    /** Uploads the next batch of the app. */
    public void r(String appId) {
    }

    /** Schedules the next upload pass. */
    public void M() {
    }
}
