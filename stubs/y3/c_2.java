// Stand-in for AndroidX WorkManager Constraints, obfuscated name (outside code): a network type,
// b..e the charging/idle/battery/storage flags, f/g trigger delays, h the content-URI triggers;
// i is "no constraints".
package y3;

public class c_2 {
    public static final c_2 i = new c_2(0);

    public int a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public long f;
    public long g;
    public e_2 h;

    public c_2(int unused) {
        this.a = 1;
        this.f = -1L;
        this.g = -1L;
        this.h = new e_2();
    }
}
