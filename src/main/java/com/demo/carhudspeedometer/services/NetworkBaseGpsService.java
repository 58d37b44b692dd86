/*
 * Runs as a foreground service that requests network-provider location updates into a shared
 * listener while holding a partial wake lock. onCreate posts the ongoing notification and enters
 * the foreground. onStartCommand then checks the provider and location permission, shows localized
 * toasts, and registers the listener for a fix every 5 seconds. The static running flag links
 * these calls: it is set only once updates are requested, makes later start commands return early,
 * and is cleared in onDestroy, which also releases the wake lock and unregisters the listener.
 */
package com.demo.carhudspeedometer.services;

import app.helpers.NavigationUtils;

import compat.NotificationBuilder;

import settings.SettingsStore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.Locale;

import app.gps.NetworkLocationListener;

public class NetworkBaseGpsService extends Service {
    public PowerManager.WakeLock wakeLock;
    /**
     * Static, so it is shared by every instance in the process and outlives a destroyed service
     * until onDestroy resets it.
     */
    public static boolean running = false;

    public static volatile Location lastLocation ;
    public SettingsStore gpsStatus;

    public static double latitude = 0, longitude = 0;

    /**
     * Kept as a single field so the same instance passed to requestLocationUpdates can be handed
     * to removeUpdates in onDestroy.
     */
    public final NetworkLocationListener locationListener = new NetworkLocationListener();

    public NotificationManager notificationManager;


    public NetworkBaseGpsService() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        gpsStatus = new SettingsStore(getApplicationContext(), 27);

        int notificationId = 1;

        String CHANNEL_ID = "net_location_fg";
        NotificationManager notificationManager2 = getSystemService(NotificationManager.class);

        NotificationChannel channel2 = new NotificationChannel(CHANNEL_ID, "Foreground Service Channel2",
                NotificationManager.IMPORTANCE_LOW);
        notificationManager2.createNotificationChannel(channel2);

        Intent notificationIntent = new Intent(this, DigitalMainActivity.class);

        final PendingIntent PendingIntent2;
        // From API 31 the platform rejects a PendingIntent that declares neither FLAG_IMMUTABLE
        // nor FLAG_MUTABLE, so the UPDATE_CURRENT flag is used only below that level.
        if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent2 = PendingIntent.getActivity(this, 1, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            PendingIntent2 = PendingIntent.getActivity(this, 1, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.contentTitle = NotificationBuilder.limitLength("Nova Drive");
        builder.contentText = NotificationBuilder.limitLength("Vehicle Dynamics Active");
        builder.notification.icon = R.drawable.attactivity;
        builder.contentIntent = PendingIntent2;
        // Ongoing and not auto-cancel, so the user cannot swipe the notification away or clear it
        // by tapping it.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.priority = Notification.PRIORITY_LOW;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        Notification Notification2 = builder.build();

        try {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            // Registering a channel whose ID already exists does not add a second channel, so the
            // same single channel is registered again here.
            NotificationChannel importance = new NotificationChannel(CHANNEL_ID, "Foreground Service Channel2", NotificationManager.IMPORTANCE_LOW);

            notificationManager2.createNotificationChannel(importance);
            notificationManager.createNotificationChannel(importance);

            // Must use the channel registered above. If startForeground throws, the failure is
            // only logged and onCreate still finishes.
            startForeground(notificationId, Notification2);

        } catch (Exception e) {
            NavigationUtils.logDebug("Failed to start foreground service: " + e.getMessage());
        }

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because running is static, a start command that arrives after updates were requested
        // skips setup, so no second wake lock or listener registration is made. Under START_STICKY
        // the system may restart the service with a null intent, which this method never reads.
        if (running) {
            Log.d("GpsService", "Zaten çalışıyor, yeniden init atlandı");
            return START_STICKY;
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:MyWakelockTag");
        // Held until onDestroy, which releases it only if it is still held; released below when no
        // updates were requested.
        wakeLock.acquire();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With the network provider off, only a localized toast is shown and no updates are
        // requested. running stays false, so a later start command runs setup again.
        if(!isNetworkEnabled){

            // Only the language code is matched, so every regional variant of a language picks the
            // same text, and unlisted languages fall back to English.
            String appLanguage = Locale.getDefault().getLanguage();
            String message = "Waiting for GPS..";

            switch (appLanguage) {
                case "tr":
                    message = "GPS bekleniyor..";
                    break;
                case "de":
                    message = "Warten auf GPS..";
                    break;
                case "es":
                    message = "Esperando señal GPS..";
                    break;
                case "fr":
                    message = "En attente du GPS..";
                    break;
                case "it":
                    message = "In attesa del GPS..";
                    break;
                case "pt":
                    message = "A aguardar GPS...";
                    break;
                default:
                    message = "Waiting for GPS..";
                    break;
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }else {

            // Either fine or coarse permission is enough to register with the network provider.
            // With neither granted, nothing is requested and running stays false.
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                String lang = Locale.getDefault().getLanguage();


                 // When the stored setting reports inactive, two long toasts are queued. When it
                 // reports active, only the short weather toast below is shown.
                 if (!gpsStatus.isActive()) {

                     String start = "Activating GPS..";
                     switch (lang) {
                         case "tr": start = "GPS etkinleştiriliyor.."; break;
                         case "de": start = "GPS wird aktiviert.."; break;
                         case "it": start = "Attivazione GPS in corso.."; break;
                         case "fr": start = "Activation du GPS en cours.."; break;
                         case "es": start = "Activando GPS.."; break;
                         case "pt": start = "Ativando o GPS.."; break;
                     }
                     Toast.makeText(this, start, Toast.LENGTH_LONG).show();

                     String ready = "Preparing Driver Assistance..";
                     switch (lang) {
                         case "tr": ready = "Sürüş asistanı hazırlanıyor.."; break;
                         case "de": ready = "Fahrassistent wird vorbereitet.."; break;
                         case "it": ready = "Assistente di guida in preparazione.."; break;
                         case "fr": ready = "Préparation de l’assistant de conduite.."; break;
                         case "es": ready = "Preparando asistente de conducción.."; break;
                         case "pt": ready = "A preparar o assistente de condução.."; break;
                     }
                     Toast.makeText(this, ready, Toast.LENGTH_LONG).show();
                 }
                if (gpsStatus.isActive()) {

                    String lang2 = Locale.getDefault().getLanguage();
                    String weather = "Checking weather..";

                    switch (lang2) {
                        case "tr": weather = "Hava durumu kontrol ediliyor..";  break;
                        case "de": weather = "Wetter wird geprüft..";  break;
                        case "it": weather = "Controllo meteo..";  break;
                        case "fr": weather = "Vérification météo..";  break;
                        case "es": weather = "Comprobando el clima.."; break;
                        case "pt": weather = "A verificar o clima.."; break;

                    }
                    Toast.makeText(this, weather, Toast.LENGTH_SHORT).show();


                }

                // Minimum time of 5000 ms between fixes with a minimum distance of 0, so fixes are
                // delivered even while stationary.
                int networkInterval = 5_000;
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        networkInterval,
                        0,
                        locationListener
                );
                // Set only after the request call returns, which is what keeps the wake lock held
                // below.
                running = true;

            }
        }

        // Worked case: with the provider off, running is false, so the lock acquired above is
        // released at once. With updates requested, it stays held until onDestroy.
        if (!running && wakeLock.isHeld()) wakeLock.release();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared first so a recreated service performs full setup on its next start command.
        running = false;
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        // locationManager is still null if the service is destroyed before any start command.
        // Failures from removeUpdates are swallowed so teardown continues to stopForeground.
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Throwable ignored) {}
        }

        stopForeground(true);
        super.onDestroy();


    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app from recents stops the service, which leads to onDestroy and its
        // cleanup.
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Assigned in onStartCommand, so it is null between onCreate and the first start command.
     */
    public LocationManager locationManager;

}
