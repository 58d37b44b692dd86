// Stand-in for an obfuscated library overlay layer (outside code).
package S3;

public final class b_2 {
    public final W3.n_2 a;
    public final int b;

    public b_2(W3.n_2 layer, int index) {
        this.a = layer;
        this.b = index;
    }
}
