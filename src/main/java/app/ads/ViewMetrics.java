/*
 * Mutable holder for a view's width and height plus a float scale factor.
 */
package app.ads;

public final class ViewMetrics {
    public int width;
    public int height;
    public float scale;
}
