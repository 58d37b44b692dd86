package app.callbacks;

import java.io.File;

/**
 * Holds a file together with its cache and a timestamp; fields are final.
 */
public final class ClipInfo implements Y2.Z_2.Listener {
    public final DashCamRecorder store;
    public final File file;
    public final long timestamp;

    public ClipInfo(DashCamRecorder store, File file, long timestamp) {
        this.store = store;
        this.file = file;
        this.timestamp = timestamp;
    }

    /**
     * The export of the overlaid copy has finished: the copy is saved to the gallery and then
     * deleted, off the main thread.
     */
    @Override
    public void onCompleted(Object composition, Object exportResult) {
        new Thread(new app.tasks2.DeferredEventTask(this, file, timestamp, 1)).start();
    }
}
