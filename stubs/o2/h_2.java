// Stand-in for the Media3 DefaultExtractorInput, obfuscated name (outside code): d is the read
// position, f the peek offset past it.
package o2;

public class h_2 {
    public final X1.h_2 a;
    public final long b;
    public long d;
    public int f;

    public h_2(X1.h_2 dataReader, long position, long length) {
        this.a = dataReader;
        this.d = position;
        this.b = length;
    }
}
