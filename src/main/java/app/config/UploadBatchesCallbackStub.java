/*
 * A Binder stub that turns incoming transaction code 2 into a run of the stored upload-complete
 * callback. It returns false for any other code to report it as unhandled, and it ignores both
 * parcels.
 */
package app.config;

import android.os.Parcel;

import app.ads.UploadCompleteListener;

import java.util.Objects;

public final class UploadBatchesCallbackStub extends BinderBase implements TrafficSegment {
    public final UploadCompleteListener callback;

    public UploadBatchesCallbackStub(UploadBatchesOwner tx, UploadCompleteListener callback) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        // The owner is only null-checked and not kept.
        Objects.requireNonNull(tx);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2:
                onUploadComplete();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onUploadComplete() {
        this.callback.run();
    }
}
