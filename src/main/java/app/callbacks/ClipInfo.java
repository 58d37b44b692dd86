package app.callbacks;

import java.io.File;

/**
 * Holds a file together with its cache and a timestamp; fields are final.
 */
public final class ClipInfo {
    public final AdManagerProvider cache;
    public final File file;
    public final long timestamp;

    public ClipInfo(AdManagerProvider cache, File file, long timestamp) {
        this.cache = cache;
        this.file = file;
        this.timestamp = timestamp;
    }
}
