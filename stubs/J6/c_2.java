// Stand-in for Play services TelemetryLoggingClient, obfuscated name (outside code); a plain
// stand-in: there is no telemetry service here, so d logs the data and completes at once.
package J6;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;

public class c_2 {
    public static final F6.e_2 k = new F6.e_2("ClientTelemetry.API");

    public final Context context;
    public final H6.r_2 options;
    public final ArrayList<H6.q_2> logged = new ArrayList<>();

    public c_2(Context context, Object activity, F6.e_2 api, H6.r_2 options, F6.k_2 settings) {
        this.context = context;
        this.options = options;
    }

    /** log */
    public Task<Void> d(H6.q_2 data) {
        logged.add(data);
        return Tasks.forResult(null);
    }
}
