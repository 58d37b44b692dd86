// Stand-in for the emoji2 loader callback that wraps another and shuts its executor down once the
// load ends, obfuscated name (outside code).
package D1;

import java.util.concurrent.ThreadPoolExecutor;

public class m extends P9.l {
    public final P9.l a;
    public final ThreadPoolExecutor b;

    public m(P9.l loaderCallback, ThreadPoolExecutor executor) {
        this.a = loaderCallback;
        this.b = executor;
    }

    @Override
    public void m(Throwable throwable) {
        try {
            a.m(throwable);
        } finally {
            b.shutdown();
        }
    }
}
