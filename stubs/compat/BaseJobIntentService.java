// Stand-in for AndroidX JobIntentService under another name (outside code): a plain Service.
package compat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseJobIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the system stops the current work; nothing to stop here. */
    public void onStopCurrentWork() {
    }
}
