// Stand-in for the Firebase measurement main object, obfuscated name (outside code). The static
// j/h/i/f checks fail on a component that is missing.
package o7;

import android.content.Context;

public class m0_2 {
    public Context a;
    public g_2 d = new g_2();
    public c0_2 e = new c0_2();
    public V_2 f = new V_2();
    public k0_2 g = new k0_2();
    public H1_2 i = new H1_2();
    public Object k = new Object();
    public N0_2 m = new N0_2();
    public Scheduler u = new Scheduler();
    public h1_2 client = new h1_2();

    public h1_2 m() {
        return client;
    }

    public static void f(Object component) {
        check(component);
    }

    public static void h(Object component) {
        check(component);
    }

    public static void i(Object component) {
        check(component);
    }

    public static void j(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The upload scheduler: J schedules a batch upload after the given latency. */
    public static final class Scheduler {
        public long latency = -1L;

        public void J(long latency) {
            this.latency = latency;
        }
    }
}
