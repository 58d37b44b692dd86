package app.callbacks;

/**
 * Receiver of web-premium results: WebSessionHelper.notifyResult posts to it, and the sign-in and
 * session paths report errors through onWebError.
 */
public interface LicenseCallback {
    void onWebError(String error);
}
