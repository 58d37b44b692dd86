// Stand-in for the Google sign-in (Credential Manager) helper (outside code). There is no Google
// account service here: the device's one account signs in at once, and its Google ID token
// credential (a token naming the web client it was asked for) goes to the app's credential
// callback (DispatchHolder: onResult n, onError m) on the main thread, as the Credential Manager
// answers. The token proves nothing; the web licence replacement refuses every session.
package app.config;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.DispatchHolder;
import app.callbacks.LicenseCallback;

public final class GoogleSignInHelper {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    private GoogleSignInHelper() {
    }

    /** onSignedIn receives the session result, onError the sign-in failures. */
    public static void signIn(Activity activity, String webClientId, LicenseCallback onSignedIn, LicenseCallback onError) {
        final h1.c_2 callback = new DispatchHolder(onSignedIn, onError, activity, 0);
        Bundle data = new Bundle();
        data.putString(s7.b_2.KEY_ID_TOKEN, "device-account." + webClientId);
        final h1.k_2 response = new h1.k_2(new h1.h_2(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.n(response);
            }
        });
    }
}
