// Stand-in for the phenotype config URI helper of Google Measurement, renamed (outside code).
package app.config;

import android.net.Uri;

public final class FlagUriProvider {
    private FlagUriProvider() {
    }

    public static Uri getUri() {
        return Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");
    }

    public static Uri contentUri() {
        return getUri();
    }

    public static Uri baseUri() {
        return getUri();
    }
}
