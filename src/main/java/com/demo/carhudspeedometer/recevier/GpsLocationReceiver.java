/*
 * Reacts to location-provider change broadcasts. When GPS turns on while MapState.DEFAULT.running
 * is false, it posts ongoing notification 202. That notification uses a custom layout and opens
 * DigitalMainActivity when tapped. Every other provider change cancels notification 202, and other
 * broadcast actions are ignored. The notification channel is created on first use.
 */
package com.demo.carhudspeedometer.recevier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import app.navigation.MapState;

public class GpsLocationReceiver extends BroadcastReceiver {
    /** No GPS change seen yet (the dashboard reads it at start-up). */
    public static final int NONE = 0;

    @Override
    public final void onReceive(Context context,
                                Intent intent) {

        // Intents with any other action leave the notification untouched.
        if (LocationManager.PROVIDERS_CHANGED_ACTION
                .equals(intent.getAction())) {

            boolean gps = Settings.Secure
                    .isLocationProviderEnabled(
                            context.getContentResolver(),
                            LocationManager.GPS_PROVIDER
                    );

            if (gps) {

                // Only GPS on with MapState.DEFAULT.running false posts the notification. Every
                // other case falls through to the cancel of id 202.
                if (!MapState.DEFAULT.running) {
                    android.app.NotificationManager nm =
                            (android.app.NotificationManager)
                                    context.getSystemService(
                                            Context.NOTIFICATION_SERVICE);

                    // Kanal var mı kontrol et
                    String CHANNEL_ID = "gps_foreground";
                    // The channel is created only when missing, because an existing channel's
                    // importance stays fixed once created.
                    if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                        String CHANNEL_NAME = "Default" + 2;
                        android.app.NotificationChannel ch = new android.app.NotificationChannel(
                                CHANNEL_ID,
                                CHANNEL_NAME,
                                android.app.NotificationManager.IMPORTANCE_HIGH
                        );
                        nm.createNotificationChannel(ch);
                    }

                    // Basit bir bildirim oluştur
                    Notification.Builder builder = new Notification.Builder(context, "gps_foreground")
                            .setSmallIcon(2131820544);

                    // The custom layout's image is set from the same drawable resource as the
                    // small icon.
                    RemoteViews remoteViews = new RemoteViews(
                            context.getPackageName(),
                            2131623996
                    );
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            context.getResources(), 2131820544);
                    remoteViews.setImageViewBitmap(R.id.appImg, bitmap);
                    Intent startServiceIntent = new Intent(context, DigitalMainActivity.class);
                    String pkg = "";
                    startServiceIntent.putExtra("pkgname", pkg);
                    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // posts and replaces its extras. FLAG_IMMUTABLE satisfies the mutability flag
                    // that newer Android versions require.
                    PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 1, startServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Notification rebuild = builder.build();
                    // Set after build(), so the custom layout replaces the builder's default
                    // content.
                    rebuild.contentView = remoteViews;
                    rebuild.contentIntent = contentPendingIntent;
                    // The ongoing flag keeps the user from swiping the notification away, so only
                    // the cancel below removes it.
                    rebuild.flags |= Notification.FLAG_ONGOING_EVENT;
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Reusing id 202 replaces any earlier copy, and it is the same id the cancel
                    // branch removes.
                    mNotificationManager.notify(202, rebuild);
                    return;
                }


            }

            // Reached when GPS is off, or when GPS is on and MapState.DEFAULT.running is true.
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(202);
        }
    }
}
