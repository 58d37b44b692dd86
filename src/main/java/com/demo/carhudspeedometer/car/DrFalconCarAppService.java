/*
 * Android for Cars entry service that validates hosts, creates sessions and starts the phone-side
 * foreground services. A static instance is set in onCreate so other code can reach the running
 * service. Sessions for a cluster display are created with the flag true. Starting services is
 * rate-limited through lastStartTime, and onDestroy clears GuidanceInfo.ready when the service
 * goes away.
 */
package com.demo.carhudspeedometer.car;

import app.helpers.PermissionChecker;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.util.Log;

import androidx.car.app.Session;
import androidx.car.app.i_2;
import androidx.car.app.validation.HostValidator;

import app.car.CarAppSession;
import app.car.GuidanceInfo;

import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;

public class DrFalconCarAppService extends i_2 {

    /**
     * elapsedRealtime of the last start that passed the five-second check.
     */
    public long lastStartTime = 0;
    public static DrFalconCarAppService instance;


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public HostValidator createHostValidator() {
        // Debuggable builds accept any host. Other builds accept only the two listed host
        // packages.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
        }
        return new HostValidator.Builder()
                .addAllowedHost("com.google.android.projection.gearhead")
                .addAllowedHost("com.google.android.apps.automotive.templates.host")
                .build();
    }

    @Override
    public Session onCreateSession() {
        return new CarAppSession(false);
    }

    @Override
    public Session onCreateSession(int displayType) {
        return new CarAppSession(displayType == DISPLAY_TYPE_CLUSTER);
    }

    @Override
    public void onDestroy() {
        // The car is gone: the phone screens leave their Android Auto mode.
        GuidanceInfo.ready = false;
        super.onDestroy();
    }

    /** A car session is about to run: the phone-side services are started. */
    public final void prepareSession() {
        startServices();
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the time check. Calls at 10,000 ms and
     * 13,000 ms start services once, and a call at 16,000 ms runs again because only accepted
     * starts update lastStartTime. elapsedRealtime is not affected by wall-clock changes.
     */
    public final synchronized void startServices() {
        final long now = SystemClock.elapsedRealtime();
        if (now - lastStartTime < 5000) {
            return; // 5 saniyeden kısa süre içinde tekrar başlatma
        }
        lastStartTime = now;

        try {
            // Each service start has its own try, so a failure in the first does not stop the
            // second.
            try {
                startForegroundService(new Intent(this, GpsService.class));
                Log.d("FBAudienceNetwork", "GpsService start isteği gönderildi");
            } catch (Throwable t) {
                Log.e("FBAudienceNetwork", "GpsService başlatılamadı", t);
            }
            try {
                startForegroundService(new Intent(this, ServiceSensor.class));
                Log.d("FBAudienceNetwork", "ServiceSensor start isteği gönderildi");
            } catch (Throwable t) {
                Log.e("FBAudienceNetwork", "ServiceSensor başlatılamadı", t);
            }

        } catch (Throwable t) {
            Log.e("FBAudienceNetwork", "Servisler başlatılamadı", t);
            return;
        }

        try {
            // The network-based service starts only when PermissionChecker reports the device
            // online, and any failure here is ignored.
            if (!(PermissionChecker.isOnline(this))) {
                Log.d("FBAudienceNetwork", "İnternet yok, NetworkBaseGpsService başlatılmadı");

            } else {
                startForegroundService(new Intent(this, NetworkBaseGpsService.class));
                Log.d("FBAudienceNetwork", "NetworkBaseGpsService start isteği gönderildi");
            }
        } catch (Throwable ignored) {
        }
    }


}
