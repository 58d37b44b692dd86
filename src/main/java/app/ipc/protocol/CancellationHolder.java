/*
 * Wraps an optional CancellationException. The two shared instances get a null cause only when
 * UploadBatch.TRACE_ENABLED is false; when it is true they stay null, so readers of CANCELLED or
 * CANCELLED_NO_TRACE must allow for null.
 */
package app.ipc.protocol;

import java.util.concurrent.CancellationException;

/**
 * Holds the {@link CancellationException} of a cancellation, if any.
 */
public final class CancellationHolder {
    public final CancellationException cause;

    public CancellationHolder(CancellationException cause) {
        this.cause = cause;
    }

    public static CancellationHolder CANCELLED_NO_TRACE;

    public static CancellationHolder CANCELLED;

    static {
        if (UploadBatch.TRACE_ENABLED) {
            CANCELLED_NO_TRACE = null;
            CANCELLED = null;
        } else {
            CANCELLED_NO_TRACE = new CancellationHolder(null);
            CANCELLED = new CancellationHolder(null);
        }
    }

}
