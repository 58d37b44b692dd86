// Stand-in for the Measurement screen and metadata controller, renamed (outside code): each
// request answers the receiver with a Bundle holding the value under the blank key the receiver
// reads.
package app.config;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicLong;

public class NavigationController {
    public String currentScreenClass;
    public String currentScreenName;
    public String cachedAppInstanceId;
    public String gmpAppId;
    private final AtomicLong eventIds = new AtomicLong();

    private static void answer(BundleCallback receiver, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Long) {
            bundle.putLong("", (Long) value);
        } else {
            bundle.putString("", (String) value);
        }
        receiver.onResult(bundle);
    }

    public void getCurrentScreenClass(BundleCallback receiver) {
        answer(receiver, currentScreenClass);
    }

    public void getCurrentScreenName(BundleCallback receiver) {
        answer(receiver, currentScreenName);
    }

    public void generateEventId(BundleCallback receiver) {
        answer(receiver, eventIds.incrementAndGet());
    }

    public void getCachedAppInstanceId(BundleCallback receiver) {
        answer(receiver, cachedAppInstanceId);
    }

    public void getGmpAppId(BundleCallback receiver) {
        answer(receiver, gmpAppId);
    }
}
