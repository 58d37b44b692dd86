// Stand-in for AndroidX NotificationCompat.Builder under another name (outside code); see compat.NotificationBuilder. It extends notification.NotificationBuilder because GpsService keeps it in a field of that type.
package app.notification;

import android.content.Context;

public class NotificationBuilder extends notification.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
