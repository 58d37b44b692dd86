/*
 * Defers a DashCamRecorder.startSegment call with a stored LifecycleOwner so it can be posted to a
 * handler and run later; both action values call startSegment with the same arguments.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwner;

public final class DeferredCallTask
implements Runnable {
    public final int action;
    public final DashCamRecorder recorder;
    public final LifecycleOwner mapController;

    public DeferredCallTask(DashCamRecorder dashCamRecorder, LifecycleOwner mapController, int action) {
        this.action = action;
        this.recorder = dashCamRecorder;
        this.mapController = mapController;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.recorder.startSegment(this.mapController);
                return;
            }
            default: {
                this.recorder.startSegment(this.mapController);
                return;
            }
        }
    }
}
