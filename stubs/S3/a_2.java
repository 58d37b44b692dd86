// Stand-in for an obfuscated library layer (outside code).
package S3;

public final class a_2 {
    public final int a;
    public final W3.n_2 b;

    public a_2(int index, W3.n_2 layer) {
        this.a = index;
        this.b = layer;
    }
}
