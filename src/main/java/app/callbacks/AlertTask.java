/*
 * Posts a dashcam event alert for one of four event kinds and then hands the alert's id to an
 * event session. The creator packs the preformatted time, speed and impact strings and a type code
 * into the task, and run picks the matching post method on whatever thread executes it. Each post
 * method reads shared static state from DigitalMainActivity (the dashcamStarted flag, city,
 * temperature and road label) when the task runs, not when it is constructed, so the text reflects
 * those values at run time.
 */
package app.callbacks;

import app.ads.AlertNotifier;
import helpers.CameraMath;

import android.content.Context;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class AlertTask implements Runnable {
    public void postImpactAlert() {
        // Nothing is posted or started while dashcamStarted is false, so an event that arrives before
        // then is dropped, not queued.
        if (DigitalMainActivity.dashcamStarted) {
            // The title is the event's emoji prefix, then the city and temperature on a second
            // line; appendAndBuild receives it with the road label and the video suffix to produce
            // the final title string.
            StringBuilder recTitle = new StringBuilder("🚗💥\n📍 ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("°C");
            String body =
                    "🕒 " + time + "\n"
                            + "📈 Speed: " + speed + " km/h"
                            + " -  Impact: " + impact;
            // postAlert must run before startEvent because its returned id is startEvent's third
            // argument; ids must hold at least one element or ids[0] throws.
            long alertId = AlertNotifier.postAlert(context, CameraMath.appendAndBuild(recTitle,DigitalMainActivity.roadConditionLabel, " • 📹 VIDEO (+15 s)"), body, timestamp);
            AdManagerProvider.getInstance(context).startEvent(sessionId, ids[0], alertId);
        }
    }

    public void postAbsAlert() {
        if (DigitalMainActivity.dashcamStarted) {
            StringBuilder recTitle = new StringBuilder("🛑 ABS\n📍 ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("°C");
            // The same impact field is printed here under the label "Acc", and under "Cornering"
            // in the ESP alert, so the caller decides what value it carries for each type.
            String body =
                    "🕒 " + time + "\n"
                            + "📈 Speed: " + speed + " km/h"
                            + " -  Acc: " + impact;
            long alertId = AlertNotifier.postAlert(context, CameraMath.appendAndBuild(recTitle, DigitalMainActivity.roadConditionLabel, " • 📹 VIDEO (+15 s)"), body, timestamp);
            AdManagerProvider.getInstance(context).startEvent(sessionId, ids[0], alertId);
        }
    }

    public void postTcsAlert() {
        if (DigitalMainActivity.dashcamStarted) {
            StringBuilder recTitle = new StringBuilder("🔄 TCS\n📍 ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("°C");
            String body =
                    "🕒 " + time + "\n" +
                            "📈 Speed: " + speed + " km/h"+
                            " -  Acc: " + impact;

            long alertId = AlertNotifier.postAlert(
                    context,
                    CameraMath.appendAndBuild(recTitle,
                            DigitalMainActivity.roadConditionLabel, " • 📹 VIDEO (+15 s)"),
                    body,
                    timestamp
            );

            AdManagerProvider.getInstance(context).startEvent(sessionId, ids[0], alertId);
        }
    }

    public void postEspAlert(){
        if(DigitalMainActivity.dashcamStarted){
            StringBuilder recTitle = new StringBuilder("⚠️ ESP\n📍 ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("°C");

            String body = "🕒 " + time +"\n"+
                    "📈 Speed: "+speed+ " km/h" +
                    " -  Cornering " +impact;
            long alertId = AlertNotifier.postAlert(context, CameraMath.appendAndBuild(recTitle, DigitalMainActivity.roadConditionLabel, " • 📹 VIDEO (+15 s)"), body, timestamp);
            AdManagerProvider.getInstance(context).startEvent(sessionId, ids[0], alertId);
        }
    }

    /**
     * Selects the post method in run: 0 gives the impact alert, 1 ABS and 2 TCS; any other value,
     * negatives included, gives the ESP alert.
     */
    public final int type;
    public final Context context;
    /**
     * Already formatted text, placed into the alert body as given, with no parsing or unit
     * conversion.
     */
    public final String time, speed, impact;
    public final long timestamp,sessionId;
    public final long[] ids;

    public AlertTask(Context context, String time, String speed, String impact, long timestamp,
                     long sessionId, long[] ids,int type) {
        this.type = type;
        this.context = context;
        this.time = time;
        this.speed = speed;
        this.impact = impact;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.ids = ids;
    }

    @Override public void run() {
        switch (type){
            case 0:
                postImpactAlert();
                break;
            case 1:
                postAbsAlert();
                break;
            case 2:
                postTcsAlert();
                break;
            default:
                postEspAlert();
                break;
        }

    }
}
