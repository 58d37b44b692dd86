// Stand-in for the Measurement "perform action with bundle" task, renamed (outside code): with no
// measurement service the receiver gets no bundle.
package app.config;

import android.os.Bundle;

public class ReceiveBundleTask extends DialogDismissRunnable {
    public final Bundle bundle;
    public final BundleCallback receiver;

    public ReceiveBundleTask(MeasurementClient client, Bundle bundle, BundleCallback receiver) {
        super(client, true);
        this.bundle = bundle;
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.onResult(null);
    }

    @Override
    public void fail() {
        receiver.onResult(null);
    }
}
