package app.callbacks;

import app.http.HttpClient;

/**
 * The speed-camera finder's callback: a MultiTargetCallback whose target is the finder (kind 3,
 * handed to NearbyCameraLoader), or the holder of the TomTom HTTP client (kind 4).
 */
public final class CameraCallback extends MultiTargetCallback {
    private HttpClient client;

    public CameraCallback(int kind) {
        super(kind);
    }

    public CameraCallback(Object target, int kind) {
        super(target, kind);
    }

    /** The HTTP client, made on first use. */
    public synchronized HttpClient getClient() {
        if (client == null) client = new HttpClient();
        return client;
    }
}
