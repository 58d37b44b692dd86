// Stand-in for Play Billing BillingFlowParams.SubscriptionUpdateParams (outside code).
package app.recording;

public final class DecorViewHelper {
    public DecorViewHelper(int unused) {
    }

    /** As the CameraX Recorder's encoder-future helper, handed the recorder and its callback. */
    public DecorViewHelper(RecordingRunnable owner, K.ResultCallback callback) {
    }

    /** As AndroidX SoftwareKeyboardControllerCompat(View), handed to the window insets controllers. */
    public DecorViewHelper(android.view.View view) {
    }

    /** As the Facebook SDK GraphRequest.executeBatchAndWait: no network here, so no responses. */
    public static java.util.List<Object> execute(com.facebook.GraphRequestBatch batch) {
        return new java.util.ArrayList<>();
    }

    /** As the Facebook SDK AppEventsLogger.getFlushBehavior: 1 auto, 2 explicit only. */
    public static int flushMode() {
        return 1;
    }
}
