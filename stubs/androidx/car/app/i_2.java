// Stand-in for the car app library's CarAppService (outside code, obfuscated name).
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.car.app.validation.HostValidator;

public abstract class i_2 extends Service {
    private Session currentSession;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public abstract HostValidator createHostValidator();

    public static final int DISPLAY_TYPE_MAIN = 0;
    public static final int DISPLAY_TYPE_CLUSTER = 1;

    public abstract Session onCreateSession();

    /** A session for the given display; the main display's by default. */
    public Session onCreateSession(int displayType) {
        return onCreateSession();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final Session getCurrentSession() {
        return currentSession;
    }

    /**
     * Host side: the car host binds and opens a session. A host that the validator refuses gets
     * no session.
     */
    public final Session connect(String hostPackage, Intent intent) {
        return connect(hostPackage, intent, DISPLAY_TYPE_MAIN);
    }

    public final Session connect(String hostPackage, Intent intent, int displayType) {
        HostValidator validator = createHostValidator();
        if (validator == null || !validator.isValidHost(hostPackage)) {
            return null;
        }
        Session session = onCreateSession(displayType);
        if (session != null) {
            currentSession = session;
            session.attach(this, intent);
        }
        return session;
    }
}
