// Stand-in for the Volley ResponseDeliveryRunnable, obfuscated name (outside code).
package B3;

public class d_2 implements Runnable {
    public Object a;
    public Object b;
    public Object c;
    public int d;

    public d_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (c instanceof Runnable) ((Runnable) c).run();
    }
}
