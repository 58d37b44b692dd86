// Stand-in for Media3 StaticOverlaySettings (outside code).
package overlay;

import android.util.Pair;

public final class OverlayPlacement {
    public final float alphaScale;
    public final Pair<Float, Float> frameAnchor;
    public final Pair<Float, Float> anchor;
    public final Pair<Float, Float> scale;

    /**
     * Takes any alphaScale without the 0-to-1 check of Media3's builder.
     */
    public OverlayPlacement(float alphaScale, Pair<Float, Float> frameAnchor, Pair<Float, Float> anchor, Pair<Float, Float> scale) {
        this.alphaScale = alphaScale;
        this.frameAnchor = frameAnchor;
        this.anchor = anchor;
        this.scale = scale;
    }
}
