package app.callbacks;

import android.content.Context;

/**
 * The dash-cam recorder under the name some callers use; getInstance is DashCamRecorder's.
 */
public class AdManagerProvider extends DashCamRecorder {
    private AdManagerProvider(Context ctx) {
        super(ctx);
    }
}
