/*
 * A job-intent service that only adds teardown on task removal: it leaves the foreground and stops
 * itself.
 */
package com.demo.carhudspeedometer.services;

import compat.BaseJobIntentService;

import android.content.Intent;

public class NetworkBaseGpsJobIntentService extends BaseJobIntentService {
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
