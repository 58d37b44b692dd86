/*
 * Static wrappers for three calls that only newer platform releases provide: transition
 * visibility, intent identifiers and TLS session tickets. Callers must check the release before
 * using them.
 */
package app.callbacks;

import android.content.Intent;
import android.net.ssl.SSLSockets;
import android.view.View;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtil {
    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void setIntentIdentifier(Intent intent, String identifier) {
        intent.setIdentifier(identifier);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
