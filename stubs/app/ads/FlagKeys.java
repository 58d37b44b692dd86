// Stand-in for the Mobile Ads internal flag keys, renamed (outside code).
package app.ads;

import android.content.Context;

public final class FlagKeys {
    /** Whether a loader may load on the background executor (off). */
    public static final Flag backgroundLoading = Flag.boolFlag(1, "gads:load_in_background:enabled", Boolean.FALSE);

    /** Whether signal latency is reported (off). */
    public static final FlagKey signalLatencyFlag = new FlagKey("gads:sig_latency:enabled", Boolean.FALSE);
    /** Whether signal reports carry the session sequence number (off). */
    public static final FlagKey sequenceNumberFlag = new FlagKey("gads:seq_num:enabled", Boolean.FALSE);

    private FlagKeys() {
    }

    /** Loads the flag values for the context; with no ad service there is nothing to load. */
    public static void initialize(Context context) {
    }
}
