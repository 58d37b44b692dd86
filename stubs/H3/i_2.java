// Stand-in for AndroidX WorkManager WorkSpec, obfuscated name (outside code): a id, b state, c
// worker class, d input merger, e/f input/output data, g/h/i initial delay/interval/flex, j
// constraints, k run attempts, l backoff policy, m backoff delay, n/o enqueue/minimum retention
// times, p schedule time, q expedited, r out-of-quota policy.
package H3;

public class i_2 {
    public String a;
    public int b;
    public String c;
    public String d;
    public y3.h_2 e;
    public y3.h_2 f;
    public long g;
    public long h;
    public long i;
    public y3.c_2 j;
    public int k;
    public int l;
    public long m;
    public long n;
    public long o;
    public long p;
    public boolean q;
    public int r;

    public i_2() {
    }

    public i_2(String id, String workerClassName) {
        this.a = id;
        this.c = workerClassName;
        this.b = 1;
        this.e = y3.h_2.c;
        this.f = y3.h_2.c;
        this.j = y3.c_2.i;
        this.l = 1;
        this.m = 30000L;
        this.p = -1L;
        this.r = 1;
    }
}
