/*
 * Looks up the speed log around a given time and schedules a dash-cam event for a track at the
 * timestamp it finds. Modes 0 to 3 run identical code against a DelayedRecordTimer target. Any
 * other mode uses a DigitalMainActivity target and also requires GpsService.currentSpeedKmh to be
 * above zero. The one-element result array is shared with whoever created the task. It is
 * overwritten with the last matching sample's timestamp when one exists, and whatever it then
 * holds is the time that gets scheduled.
 */
package app.callbacks;

import android.content.Context;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import java.util.ArrayList;

public final class LocationCacheTask implements Runnable {

    /**
     * The cast depends on mode. Modes 0 to 3 treat the target as a DelayedRecordTimer whose host
     * is a DigitalMainActivity, and other modes treat it as the DigitalMainActivity itself. A
     * mismatch throws ClassCastException.
     */
    public final Object target;  // SpeedAlertTimer or DigitalMainActivity
    /**
     * Reference time in milliseconds. The search window is this value plus and minus 15000.
     */
    public final long time;
    /**
     * Holder whose element 0 supplies the scheduled time, so it needs at least one element. It
     * keeps its earlier value when no sample is found or the lookup throws.
     */
    public final long[] result;
    /**
     * Passed unchanged to DashCamRecorder.scheduleEvent.
     */
    public final long trackId;
    public final int mode;

    public LocationCacheTask(Object target, long time, long[] result, long trackId, int mode) {

        this.mode = mode;

        this.target = target;
        this.time = time;
        this.result = result;
        this.trackId = trackId;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 1:
            {
                long alertTime = this.time;
                long[] result = this.result;
                // Modes 1, 3, 0 and 2 share this exact body, so a change to one branch must be
                // repeated in the other three.
                DelayedRecordTimer timer = (DelayedRecordTimer) this.target;
                timer.getClass();

                // When dashcamStarted is false, nothing is looked up or scheduled and result is left
                // untouched.
                if (DigitalMainActivity.dashcamStarted) {
                    // For example, a time of 120000 gives a window from 105000 to 135000.
                    long tStart = alertTime - 15000L;
                    long tEnd = alertTime + 15000L;
                    try {
                        // Samples from 15 s before to 15 s after the given time
                        ArrayList<SensorSample> samples = SpeedLog.samplesBetween(tStart, tEnd);
                        // An empty list leaves result[0] at the value the caller set.
                        if (!samples.isEmpty()) {
                            // Take the timestamp of the last sample in the list
                            SensorSample last = samples.get(samples.size() - 1);
                            result[0] = last.timestamp;
                        }
                    } catch (Throwable ignored) {
                    }

                    // Scheduling happens even when the lookup threw or found nothing, using
                    // result[0] as it already stands. timer.host must be a DigitalMainActivity, or
                    // the cast throws.
                    Context ctx = ((DigitalMainActivity) timer.host).getApplicationContext();
                    DashCamRecorder recorder = DashCamRecorder.getInstance(ctx);
                    long markerTime = result[0];
                    recorder.scheduleEvent(this.trackId, markerTime);
                }
            }
            break;
            case 3:
            {
                long alertTime = this.time;
                long[] result = this.result;
                DelayedRecordTimer timer = (DelayedRecordTimer) this.target;
                timer.getClass();

                if (DigitalMainActivity.dashcamStarted) {
                    long tStart = alertTime - 15000L;
                    long tEnd = alertTime + 15000L;
                    try {
                        // Samples from 15 s before to 15 s after the given time
                        ArrayList<SensorSample> samples = SpeedLog.samplesBetween(tStart, tEnd);
                        if (!samples.isEmpty()) {
                            // Take the timestamp of the last sample in the list
                            SensorSample last = samples.get(samples.size() - 1);
                            result[0] = last.timestamp;
                        }
                    } catch (Throwable ignored) {
                    }

                    Context ctx = ((DigitalMainActivity) timer.host).getApplicationContext();
                    DashCamRecorder recorder = DashCamRecorder.getInstance(ctx);
                    long markerTime = result[0];
                    recorder.scheduleEvent(this.trackId, markerTime);
                }
            }
            break;
            case 0:
            {
                long alertTime = this.time;
                long[] result = this.result;
                DelayedRecordTimer timer = (DelayedRecordTimer) this.target;
                timer.getClass();

                if (DigitalMainActivity.dashcamStarted) {
                    long tStart = alertTime - 15000L;
                    long tEnd = alertTime + 15000L;
                    try {
                        // Samples from 15 s before to 15 s after the given time
                        ArrayList<SensorSample> samples = SpeedLog.samplesBetween(tStart, tEnd);
                        if (!samples.isEmpty()) {
                            // Take the timestamp of the last sample in the list
                            SensorSample last = samples.get(samples.size() - 1);
                            result[0] = last.timestamp;
                        }
                    } catch (Throwable ignored) {
                    }

                    Context ctx = ((DigitalMainActivity) timer.host).getApplicationContext();
                    DashCamRecorder recorder = DashCamRecorder.getInstance(ctx);
                    long markerTime = result[0];
                    recorder.scheduleEvent(this.trackId, markerTime);
                }
            }
            break;
            case 2:
            {
                long alertTime = this.time;
                long[] result = this.result;
                DelayedRecordTimer timer = (DelayedRecordTimer) this.target;
                timer.getClass();

                if (DigitalMainActivity.dashcamStarted) {
                    long tStart = alertTime - 15000L;
                    long tEnd = alertTime + 15000L;
                    try {
                        // Samples from 15 s before to 15 s after the given time
                        ArrayList<SensorSample> samples = SpeedLog.samplesBetween(tStart, tEnd);
                        if (!samples.isEmpty()) {
                            // Take the timestamp of the last sample in the list
                            SensorSample last = samples.get(samples.size() - 1);
                            result[0] = last.timestamp;
                        }
                    } catch (Throwable ignored) {
                    }

                    Context ctx = ((DigitalMainActivity) timer.host).getApplicationContext();
                    DashCamRecorder recorder = DashCamRecorder.getInstance(ctx);
                    long markerTime = result[0];
                    recorder.scheduleEvent(this.trackId, markerTime);
                }
            }
            break;
            default:
            {
                DigitalMainActivity activity = (DigitalMainActivity) this.target;
                long alertTime = this.time;
                long[] result = this.result;
                long trackId = this.trackId;
                int alertState = DigitalMainActivity.alertStateD;

                activity.getClass();

                // Besides the dash-cam flag, this mode requires a strictly positive speed. At 0.0
                // km/h neither the result array nor the recorder is touched.
                if (DigitalMainActivity.dashcamStarted && GpsService.currentSpeedKmh > 0.0) {
                    long tStart = alertTime - 15000L;
                    long tEnd = alertTime + 15000L;
                    try {
                        ArrayList<SensorSample> samples = SpeedLog.samplesBetween(tStart, tEnd);
                        if (!samples.isEmpty()) {
                            // Uses the same ±15000 window and last-sample rule as the timer modes,
                            // and a throwing lookup is likewise ignored.
                            result[0] = samples.get(samples.size() - 1).timestamp;
                        }
                    } catch (Throwable ignored) {
                    }

                    Context ctx = activity.getApplicationContext();
                    DashCamRecorder recorder = DashCamRecorder.getInstance(ctx);
                    // The event uses this task's trackId and whatever result[0] holds after the
                    // lookup.
                    recorder.scheduleEvent(trackId, result[0]);
                }
            }
            break;
        }
    }
}
