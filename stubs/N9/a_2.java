// Stand-in for a Play services failure-listener lambda, obfuscated name (outside code). Kind 12:
// a failed telemetry upload records its time in the throttling holder's extra.
package N9;

import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.atomic.AtomicLong;

public class a_2 implements OnFailureListener {
    public final Object a;
    public final long b;
    public final int c;

    public a_2(Object target, long time, int kind) {
        this.a = target;
        this.b = time;
        this.c = kind;
    }

    @Override
    public void onFailure(Exception e) {
        if (c == 12) {
            ((AtomicLong) ((app.callbacks.DispatchHolder) a).extra).set(b);
        }
    }
}
