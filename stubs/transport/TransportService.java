// Stand-in for the datatransport TransportRuntime, renamed (outside code): it must be initialised
// with a context first; there is no backend, so events sent through it go nowhere.
package transport;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;

import destination.BackendDestination;
import encoding.WireEncoding;

public class TransportService {
    private static volatile TransportService instance;

    public final Context context;

    private TransportService(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportService.class) {
                if (instance == null) {
                    instance = new TransportService(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportService getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /** first: the supported encodings; second: the target; third: this runtime. */
    public SettingsStore newFactory(BackendDestination destination) {
        HashSet<WireEncoding> encodings = new HashSet<>(Collections.singleton(new WireEncoding("proto")));
        return new SettingsStore(Collections.unmodifiableSet(encodings), new TransportTarget(destination.name), this);
    }
}
