/*
 * Defines one boolean flag for uploading when the app is backgrounded, defaulting to false. It is
 * created in a static initializer from a FlagFactory bound to the shared flag URI.
 */
package app.config;

import android.net.Uri;
import app.dispatch.FlagFactory;

public final class SgtmUploadFlags implements SgtmUploadFeature {

    public static final BooleanFlag uploadOnBackgrounded;

    static {
        Uri uri = FlagUriProvider.getUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        uploadOnBackgrounded = factory.createBooleanFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
    }
}
