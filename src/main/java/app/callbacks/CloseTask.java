/*
 * Closes or finalizes a DashCamRecorder's recording, with the action code choosing the path.
 * Action 0 only closes an open RecordingWriter. Any other value also raises stopRequested and,
 * when no writer is open, exports the held event window and then clears the event state.
 */
package app.callbacks;

import app.recording.RecordingWriter;

public final class CloseTask
implements Runnable {
    public final int action;
    public final DashCamRecorder recorder;

    public CloseTask(DashCamRecorder dashCamRecorder, int action) {
        this.action = action;
        this.recorder = dashCamRecorder;
    }

    @Override
    public final void run() {
        // Action 0 ignores any failure from close and leaves every recorder flag as it was.
        switch (this.action) {
            case 0: {
                try {
                    RecordingWriter recording = this.recorder.recording;
                    if (recording != null) {
                        recording.close();
                    }
                } catch (Throwable ignored) {}
                return;
            }
            default: {
                DashCamRecorder dashCamRecorder = this.recorder;
                // The flag is raised before the writer is touched; when a writer exists and closes
                // without error, it stays raised after this task returns.
                dashCamRecorder.stopRequested = true;
                try {
                    RecordingWriter recording = dashCamRecorder.recording;
                    if (recording != null) {
                        recording.close();
                    } else {
                        try {
                            // Export errors are swallowed here so the reset below still runs,
                            // clearing both flags and setting both event bounds to -1.
                            dashCamRecorder.exportEvent(dashCamRecorder.eventStart, dashCamRecorder.eventEnd);
                        } catch (Throwable ignored) {}
                        dashCamRecorder.stopRequested = false;
                        dashCamRecorder.eventPending = false;
                        dashCamRecorder.eventStart = -1L;
                        dashCamRecorder.eventEnd = -1L;
                    }
                } catch (Throwable throwable) {
                    // If close throws, the same reset runs, so a failed close does not leave
                    // stopRequested raised.
                    dashCamRecorder.stopRequested = false;
                    dashCamRecorder.eventPending = false;
                    dashCamRecorder.eventStart = -1L;
                    dashCamRecorder.eventEnd = -1L;
                }
                return;
            }
        }
    }
}
