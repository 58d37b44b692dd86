// Stand-in for the datatransport AlarmManagerSchedulerBroadcastReceiver (outside code): its no-op
// completion callback.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static final Runnable a = () -> { };
}
