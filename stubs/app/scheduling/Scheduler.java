// Stand-in for a library scheduler under an obfuscated name (outside code): post runs the task on
// the main thread.
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

public class Scheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
