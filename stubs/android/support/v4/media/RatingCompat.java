// Stand-in for the bundled media-compat RatingCompat (outside code).
package android.support.v4.media;

public class RatingCompat {
    public final int a;
    public final float b;

    public RatingCompat(int ratingStyle, float ratingValue) {
        this.a = ratingStyle;
        this.b = ratingValue;
    }
}
