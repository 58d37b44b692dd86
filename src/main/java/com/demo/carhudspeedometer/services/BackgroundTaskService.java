/*
 * A job-intent service whose lifecycle callbacks only write debug log lines, while removing the
 * app's task tears it down.
 */
package com.demo.carhudspeedometer.services;

import app.helpers.NavigationUtils;

import compat.BaseJobIntentService;

import android.content.Intent;

public class BackgroundTaskService extends BaseJobIntentService {
    @Override
    public void onStopCurrentWork() {
        NavigationUtils.logDebug("onStopCurrentWork BackgroundTaskService");
    }

    @Override
    public void onCreate() {
        NavigationUtils.logDebug("onCreate BackgroundTaskService");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        NavigationUtils.logDebug("onDestroy BackgroundTaskService");
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Drops any foreground notification and stops the service before the superclass handles
        // task removal.
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
