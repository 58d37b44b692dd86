// Stand-in for Play services LocationSettingsResult, obfuscated name (outside code).
package i7;

import com.google.android.gms.common.api.Status;

public final class g_2 implements app.api.ApiResult {
    /** status */
    public final Status a;

    public g_2(Status status) {
        this.a = status;
    }
}
