/*
 * Opens a MediaMuxer on the file named by the output options, trying to create its parent folder
 * first, and stores the file's URI on the owning recording runnable.
 */
package app.recording;

import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import E.RecordingContext;

import O6.DebugLog;

public final class MuxerFactory {
    public final OutputOptions outputOptions;

    public MuxerFactory(OutputOptions outputOptions) {
        this.outputOptions = outputOptions;
    }

    public final MediaMuxer createMuxer(int format, RecordingContext context) throws IOException {
        Uri uri = Uri.EMPTY;
        OutputOptions options = this.outputOptions;

        if (options instanceof OutputOptions) {
            OutputOptions fileOptions = options;
            File file = fileOptions.fileTarget.file;
            File parentFile = file.getParentFile();
            // A true value here triggers the warning below; it is set when, for example, the
            // parent exists as a non-directory or mkdirs returns false.
            boolean canWrite = true;
            if (parentFile == null) {
                canWrite = true;
            } else if (parentFile.exists()) {
                canWrite = !parentFile.isDirectory() ? true : false;
            } else {
                canWrite = !parentFile.mkdirs();
            }
            if (canWrite) {
                DebugLog.warn("Recorder", "Failed to create folder for " + file.getAbsolutePath());
            }

            // The muxer is created even after the warning, so a folder that could not be made
            // surfaces as the IOException from this constructor.
            MediaMuxer muxer = new MediaMuxer(file.getAbsolutePath(), format);
            Uri fileUri = Uri.fromFile(file);
            ((RecordingRunnable) context.owner).outputUri = fileUri;

            return muxer;
        } else {
            throw new AssertionError("Invalid output options type: " + options.getClass().getSimpleName());
        }
    }
}
