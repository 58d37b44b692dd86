// Stand-in for a Firebase measurement upload status, obfuscated name (outside code).
package o7;

public class d_2 {
    public final int a;
    public final long b;
    public final int c;

    public d_2(int result, long rowId, int kind) {
        this.a = result;
        this.b = rowId;
        this.c = kind;
    }
}
