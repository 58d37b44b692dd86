// Stand-in for an obfuscated library layer factory (outside code).
package W3;

public final class n_2 {
    public final Object a;
    public final M3.f_2 b;
    public final float c;
    public final e_2 d;

    private n_2(Object shape, M3.f_2 transform, float scale, e_2 style) {
        this.a = shape;
        this.b = transform;
        this.c = scale;
        this.d = style;
    }

    public static n_2 a(Object shape, M3.f_2 transform, float scale, e_2 style) {
        return new n_2(shape, transform, scale, style);
    }
}
