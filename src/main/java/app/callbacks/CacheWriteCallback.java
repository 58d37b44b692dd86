/*
 * Reacts to a dash-cam recording event: when a segment is finalized it records the file, trims the
 * rolling list of segments, exports any pending event once a stop was requested, and schedules the
 * next segment.
 */
package app.callbacks;

import app.function.ItemConsumer;
import androidx.lifecycle.LifecycleOwner;
import app.recording.RecordEvent;
import app.recording.RecordFinalized;

import java.io.File;

public final class CacheWriteCallback implements ItemConsumer {
    public final DashCamRecorder name;
    public final File owner;
    public final long value;
    public final LifecycleOwner mapController;

    public CacheWriteCallback(DashCamRecorder dashCamRecorder, File file, long j, LifecycleOwner mapController) {
        this.value = j;
        this.name = dashCamRecorder;
        this.owner = file;
        this.mapController = mapController;
    }

    @Override
    public final void accept(Object obj) {
        RecordEvent recordEvent = (RecordEvent) obj;
        DashCamRecorder dashCamRecorder = this.name;
        // Every other RecordEvent is ignored.
        if (recordEvent instanceof RecordFinalized) {
            File file = this.owner;
            LifecycleOwner mapController = this.mapController;
            // Clearing these marks the recorder as idle before the next segment is scheduled
            // below.
            dashCamRecorder.recording = null;
            dashCamRecorder.segmentStarting = false;
            long jCurrentTimeMillis = System.currentTimeMillis();
            long j = this.value;
            // Appending to the end keeps segments in creation order, oldest first, so removeFirst
            // below always drops the oldest file.
            dashCamRecorder.segments.addLast(new FileInfo(j, jCurrentTimeMillis, file));
            // Keep only the three newest segments
            while (dashCamRecorder.segments.size() > 3) {
                FileInfo fileInfo = (FileInfo) dashCamRecorder.segments.removeFirst();
                try {
                    // A failed delete is swallowed; the entry is already gone from the list either
                    // way, so that file is no longer tracked.
                    fileInfo.file.delete();
                } catch (Throwable unused) {
                }
            }
            // eventStart of -1 means no event is pending; the export runs only when both a stop
            // was requested and an event start exists.
            if (dashCamRecorder.stopRequested && dashCamRecorder.eventStart != -1) {
                try {
                    dashCamRecorder.exportEvent(dashCamRecorder.eventStart, dashCamRecorder.eventEnd);
                } catch (Throwable unused2) {
                }
                // The flags and bounds are reset even when exportEvent threw, so a failed export
                // is not retried on the next segment.
                dashCamRecorder.stopRequested = false;
                dashCamRecorder.eventPending = false;
                dashCamRecorder.eventStart = -1L;
                dashCamRecorder.eventEnd = -1L;
            }
            // A new segment is queued after 300 ms only while the recorder is still started and
            // both source fields are set; otherwise recording ends with this segment.
            if (dashCamRecorder.started && dashCamRecorder.sourceProvider != null && dashCamRecorder.sourceSession != null) {
                dashCamRecorder.handler.postDelayed(new DeferredCallTask(dashCamRecorder, mapController, 1), 300L);
            }
        }
    }
}
