package app.callbacks;

import java.io.File;

/**
 * Holds a file together with its cache and a timestamp; fields are final.
 */
public final class ClipInfo {
    public final DashCamRecorder store;
    public final File file;
    public final long timestamp;

    public ClipInfo(DashCamRecorder store, File file, long timestamp) {
        this.store = store;
        this.file = file;
        this.timestamp = timestamp;
    }
}
