/*
 * Immutable holder that pairs a File with a length and last-modified value supplied by the caller.
 */
package app.callbacks;

import java.io.File;

public final class FileInfo {
    public final long length;

    public final long lastModified;

    public final File file;

    public FileInfo(long length, long lastModified, File file) {
        this.file = file;
        this.length = length;
        this.lastModified = lastModified;
    }
}
