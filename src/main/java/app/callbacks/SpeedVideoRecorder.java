/*
 * Posts an average-speed alert and starts a dash cam video event for it, but only while the dash
 * cam is running and the GPS speed is above zero. The notification id returned by the alert goes
 * to the recorder along with the video id and first frame id.
 */
package app.callbacks;

import app.ads.AlertNotifier;

import android.content.Context;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import strings.StringConcat;
import text.TextJoiner;

public final class SpeedVideoRecorder implements Runnable {
    public final Context context;
    public final String timeText;
    public final String avgSpeedText;
    public final long timeoutMs;
    public final long videoId;
    /**
     * Only the first element is read, so the array must hold at least one id or run throws.
     */
    public final long[] frameIds;

    public  SpeedVideoRecorder(Context context, String timeText, String avgSpeedText, long timeoutMs,long videoId,long[] frameIds) {
        this.context=context;
        this.timeText=timeText;
        this.avgSpeedText=avgSpeedText;
        this.timeoutMs=timeoutMs;
        this.videoId=videoId;
        this.frameIds=frameIds;
    }

    @Override
    public void run() {
        // Both values are static shared state read when the task runs, not when it was built, so a
        // delayed run sees the latest values and may skip the alert.
        if (DigitalMainActivity.dashcamStarted && GpsService.currentSpeedKmh > 0) {
            // The title starts with a speed heading, then a location line with city and
            // temperature in degrees Celsius; the road label and the video tag are joined after
            // it.
            StringBuilder title=new StringBuilder("\u00D8 Speed\n" + "\uD83D\uDCCD ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("\u00B0C");
            String address=DigitalMainActivity.roadConditionLabel;
            String footer=" • \uD83D\uDCF9 VIDEO (+15 s)";
            String notifTitle = TextJoiner.join(title, address, footer);
            String notifText=StringConcat.concat("\uD83D\uDD52 ", timeText, "\n\uD83D\uDCC8 Avg Speed: ", avgSpeedText, " km/h");
            long notifId = AlertNotifier.postAlert(context, notifTitle, notifText, timeoutMs);
            DashCamRecorder.getInstance(context).startEvent(videoId, frameIds[0], notifId);
        }
    }
}
