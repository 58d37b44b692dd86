// Stand-in for the Google sign-in (Credential Manager) helper (outside code). There is no Google
// account here: every sign-in fails and the error callback is told on the main thread.
package app.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.LicenseCallback;

public final class GoogleSignInHelper {
    private GoogleSignInHelper() {
    }

    public static void signIn(Activity activity, String webClientId, LicenseCallback onSignedIn, final LicenseCallback onError) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onError.onWebError("Google sign-in is not available");
            }
        });
    }
}
