// Stand-in for AndroidX NotificationCompat.Builder under another name (outside code); see compat.NotificationBuilder.
package notification;

import android.content.Context;

public class NotificationBuilder extends compat.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
