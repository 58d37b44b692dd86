// Stand-in for AndroidX NotificationManagerCompat, obfuscated name (outside code).
package R0;

import android.app.NotificationManager;
import android.content.Context;

public final class n_2 {
    public final NotificationManager a;
    public final Context b;

    public n_2(Context context) {
        this.b = context;
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
