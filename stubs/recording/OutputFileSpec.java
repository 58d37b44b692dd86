// Stand-in for CameraX FileOutputOptions internal settings (outside code).
package recording;

import java.io.File;

/**
 * Unlike CameraX, these settings keep no location.
 */
public final class OutputFileSpec {
    public final long fileSizeLimit;
    public final long durationLimit;
    public final File file;

    public OutputFileSpec(long fileSizeLimit, long durationLimit, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimit = durationLimit;
        this.file = file;
    }
}
