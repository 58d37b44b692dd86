// Stand-in for the Measurement sGTM enum verifiers, renamed (outside code).
package app.config;

public final class SettingsVerifiers {
    public static final Object modeVerifier = new Object();
    public static final Object levelVerifier = new Object();
    public static final Object typeVerifier = new Object();

    private SettingsVerifiers() {
    }
}
