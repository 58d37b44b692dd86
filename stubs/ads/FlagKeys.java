// Stand-in for the Mobile Ads internal flag keys, renamed (outside code).
package ads;

import android.content.Context;

import app.ads.Flag;

public final class FlagKeys {
    /** Whether a loader may load on the background executor (off). */
    public static final Flag backgroundLoad = Flag.boolFlag(1, "gads:load_in_background:enabled", Boolean.FALSE);

    /** Whether the overlay id of an overlay event is dropped (off). */
    public static final Flag overlayIdFlag = Flag.boolFlag(1, "gads:overlay_id:disabled", Boolean.FALSE);

    private FlagKeys() {
    }

    /** Loads the flag values for the context; with no ad service there is nothing to load. */
    public static void initialize(Context context) {
    }
}
