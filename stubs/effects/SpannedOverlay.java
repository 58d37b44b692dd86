// Stand-in for Media3 TextOverlay built from styled text (outside code).
package effects;

import android.text.SpannableString;

import overlay.OverlayPlacement;

public class SpannedOverlay {
    public final SpannableString text;
    public final OverlayPlacement placement;

    public SpannedOverlay(SpannableString text, OverlayPlacement placement) {
        this.text = text;
        this.placement = placement;
    }
}
