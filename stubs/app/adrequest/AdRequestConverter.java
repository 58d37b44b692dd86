// Stand-in for the Mobile Ads request parcel converter, renamed (outside code).
package app.adrequest;

import android.content.Context;

public final class AdRequestConverter {
    private AdRequestConverter() {
    }

    public static Object convert(Context context, AdRequest request) {
        return request;
    }
}
