// Stand-in for the AndroidX/Guava AbstractFuture settings, renamed (outside code).
package app.ipc.protocol;

public final class UploadBatch {
    /** Whether cancellations record their stack trace. */
    public static final boolean TRACE_ENABLED = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    private UploadBatch() {
    }
}
