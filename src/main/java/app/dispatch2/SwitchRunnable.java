/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a target object
 * and an integer kind. run() switches on the kind, casts the target to the type that branch
 * expects, and performs one action on it. Kinds 0 to 28 each have their own branch, and any other
 * value commits the target as a SharedPreferences.Editor. Branches range from single refresh calls
 * to banner ads sized to their container, SQLite reads whose results go to the UI thread, a
 * countdown gate decremented under its lock, and the full recording of a speed event.
 */
package app.dispatch2;

import app.activity.PendingRunnable;
import app.activity.StateMachine;
import app.admob.AdBase;
import app.admob.AdRequest;
import app.admob.AdSizeInfo;
import app.ads.AlertNotifier;
import app.analytics.Binder2;
import app.analytics.BinderCallback;
import app.callbacks.ActivityCountdownTimer;
import app.callbacks.ChartImageUpdate;
import app.callbacks.DashCamRecorder;
import app.callbacks.SensorSample;
import app.callbacks.SpeedLog;
import app.callbacks.SpeedTextClickListener;
import app.callbacks.TaskDispatcher;
import app.callbacks.TrackExportTask;
import app.car.CarListener;
import app.codec.CountdownGate;
import app.dispatch.DelayedAction;
import app.dispatch3.Refreshable;
import app.jobs.ScheduledHolder;
import app.maps.ActionDelegate;
import history.EventRecord;
import app.playback.SessionHolder;
import app.playback.TimedSession;
import app.refresh.Refresher;
import app.report.StringUtil;
import app.scheduling.Scheduler;
import app.tasks.TaskRunner;
import app.text.CameraMath;
import app.textfield.PopupController;
import app.textfield.PopupHelper;
import app.util.LayerBuilder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.media3.ui.PlayerView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.MapMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.NotifHistoryActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class SwitchRunnable implements Runnable {
   /**
    * Selects the branch in run(); it is fixed at construction, so one instance always performs the
    * same action each time it runs.
    */
   public final int kind;
   /**
    * Receiver of the action, cast inside run() to the type its kind requires; a target of any
    * other type makes run() throw ClassCastException.
    */
   public final Object target;

   public SwitchRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // No branch returns a value or rethrows on purpose; each one ends after its single action,
      // so the Runnable can be posted and reused freely.
      switch(kind) {
         case 0:
            ((MapViewState)target).refresh(false);
            break;
         case 1:
            ((TurnGuidance)target).advance();
            break;
         case 2:
            ((PlayerView)target).invalidate();
            break;
         case 3:
            ((Refreshable)target).refresh();
            break;
         case 4: {
            ScheduledHolder holder = (ScheduledHolder)target;
            // The holder is not acted on directly here; a new DelayedAction wrapping it, with kind
            // 29, is posted to the holder's scheduler to run later.
            DelayedAction action = new DelayedAction(holder, 29);
            ((Scheduler)holder.scheduler).post(action);
            break;
         }
         case 5: {
            Binder2 binder = (Binder2)target;
            // The event is sent before the listeners are released, so it is dispatched while they
            // are still attached.
            binder.sendEvent(binder.currentEventTime(), 1028, new BinderCallback(26));
            binder.listeners.release();
            break;
         }
         case 6:
            ((PopupController)target).setChecked(true);
            break;
         case 7: {
            PopupHelper helper = (PopupHelper)target;
            // The popup's visibility is read once, and that one value drives both the checked
            // state and popupDirty so the two cannot disagree.
            boolean showing = helper.dropdown.isPopupShowing();
            helper.setChecked(showing);
            helper.popupDirty = showing;
            break;
         }
         case 8:
            ((TextInputLayout)target).d.requestLayout();
            break;
         case 9: {
            TimedSession session = (TimedSession)target;
            // 300000 ms is five minutes. At or above it, the owning session holder is marked
            // expired and the counter restarts from zero; below it, nothing changes.
            if(session.elapsedMs >= 300000L) {
               ((SessionHolder)session.owner.holder).expired = true;
               session.elapsedMs = 0L;
            }
            break;
         }
         case 10:
            ((com.facebook.g_2)target).a();
            break;
         case 11: {
            com.facebook.internal.h_2 holder = (com.facebook.internal.h_2)target;
            boolean available = com.facebook.internal.i_2.b(holder.b);
            holder.a.e(available);
            break;
         }
         case 12:
            ((TaskRunner)target).runNext();
            break;
         case 13:
            ((Refresher)target).refresh();
            break;
         case 14: {
            PendingRunnable pending = (PendingRunnable)target;
            // The stored runnable executes at most once, because it is cleared right after it
            // runs; a second run() on the same holder finds null and does nothing.
            if(pending.runnable != null) {
               pending.runnable.run();
               pending.runnable = null;
            }
            break;
         }
         case 15:
            StateMachine.advance((StateMachine)target);
            break;
         case 16: {
            CountdownGate gate = (CountdownGate)target;
            // The whole check-and-decrement happens under the gate's lock, so concurrent runs
            // cannot both see the same count; the inner synchronized on the same lock is reentrant
            // and does not block.
            synchronized(gate.lock) {
               // After shutdown the count is left as it is and the gate neither finishes nor
               // records an error.
               if(!gate.shutdown) {
                  gate.pendingCount = gate.pendingCount - 1L;
                  // A count of 1 drops to 0 and the gate finishes. A count already at 0 drops to
                  // -1, which records an IllegalStateException instead of finishing, so extra
                  // decrements show up as an error rather than a second finish.
                  if(gate.pendingCount <= 0L) {
                     if(gate.pendingCount < 0L) {
                        IllegalStateException error = new IllegalStateException();
                        synchronized(gate.lock) {
                           gate.error = error;
                        }
                     } else {
                        gate.finish();
                     }
                  }
               }
            }
            break;
         }
         case 17:
            AppLovinFullscreenActivity.d((AppLovinFullscreenActivity)target);
            break;
         case 18: {
            CalculateAreaActivity activity = (CalculateAreaActivity)target;
            int width = activity.adFrame.getWidth();
            // A width of 0 means the container has not been laid out yet, and then no ad view is
            // created; the pixel width is converted to density-independent units, truncated, so
            // 1080 px at density 2.75 gives 392.
            if(width > 0) {
               int widthDp = (int)((float)width / activity.getResources().getDisplayMetrics().density);
               AdBase adView = new AdBase(activity);
               activity.interstitialAd = adView;
               adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
               // The size is derived from the container width; any size taller than 75 is replaced
               // by AdSizeInfo.FALLBACK so the banner stays short.
               AdSizeInfo adSize = AdSizeInfo.forWidth(activity, widthDp);
               if(adSize.height > 75) {
                  adSize = AdSizeInfo.FALLBACK;
               }

               activity.interstitialAd.setAdSize(adSize);
               // Clearing the container first leaves only the new ad view in it, even when this
               // branch runs more than once.
               activity.adFrame.removeAllViews();
               activity.adFrame.addView(activity.interstitialAd);
               adView = activity.interstitialAd;
               // The request carries extras built from the key "npa" with value 1, added through
               // the builder before the AdRequest is created.
               Bundle extras = LayerBuilder.bundleOf(1, "npa");
               ActionDelegate requestBuilder = new ActionDelegate(28);
               requestBuilder.addAdExtras(extras);
               adView.loadAd(new AdRequest(requestBuilder));
            }
            break;
         }
         case 19: {
            String[] args = new String[1];
            EventChartActivity chart = (EventChartActivity)target;
            long eventId = chart.eventId;
            // The query runs on whatever thread executes this Runnable; only the bitmap update is
            // moved to the UI thread afterwards.
            SQLiteDatabase database = (new AlertNotifier(chart, 1)).getReadableDatabase();
            args[0] = String.valueOf(eventId);
            Cursor cursor = database.rawQuery("SELECT png_path FROM notifs WHERE id=?", args);
            String pngPath;
            // The id column is matched with a bound argument; when no row matches, the path stays
            // null and nothing is shown.
            if(cursor.moveToFirst()) {
               pngPath = cursor.getString(0);
            } else {
               pngPath = null;
            }

            cursor.close();
            database.close();
            if(pngPath != null) {
               // A file that is missing or cannot be decoded yields null, and then the chart image
               // is left unchanged.
               Bitmap bitmap = BitmapFactory.decodeFile(pngPath);
               if(bitmap != null) {
                  chart.runOnUiThread(new ChartImageUpdate(chart, bitmap, 0));
               }
            }
            break;
         }
         case 20: {
            FindDistanceActivity activity = (FindDistanceActivity)target;
            int width = activity.adContainer.getWidth();
            // Same banner setup as the area screen, with this activity's container, field and ad
            // unit; a zero width again skips it.
            if(width > 0) {
               int widthDp = (int)((float)width / activity.getResources().getDisplayMetrics().density);
               AdBase adView = new AdBase(activity);
               activity.interstitial = adView;
               adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
               AdSizeInfo adSize = AdSizeInfo.forWidth(activity, widthDp);
               if(adSize.height > 75) {
                  adSize = AdSizeInfo.FALLBACK;
               }

               activity.interstitial.setAdSize(adSize);
               activity.adContainer.removeAllViews();
               activity.adContainer.addView(activity.interstitial);
               adView = activity.interstitial;
               Bundle extras = LayerBuilder.bundleOf(1, "npa");
               ActionDelegate requestBuilder = new ActionDelegate(28);
               requestBuilder.addAdExtras(extras);
               adView.loadAd(new AdRequest(requestBuilder));
            }
            break;
         }
         case 21: {
            LocationActivity activity = (LocationActivity)target;
            int width = activity.adContainer.getWidth();
            // Same banner setup, storing the ad view in adLoader; the 75 height limit and the
            // fallback size apply unchanged.
            if(width > 0) {
               int widthDp = (int)((float)width / activity.getResources().getDisplayMetrics().density);
               AdBase adView = new AdBase(activity);
               activity.adLoader = adView;
               adView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
               AdSizeInfo adSize = AdSizeInfo.forWidth(activity, widthDp);
               if(adSize.height > 75) {
                  adSize = AdSizeInfo.FALLBACK;
               }

               activity.adLoader.setAdSize(adSize);
               activity.adContainer.removeAllViews();
               activity.adContainer.addView(activity.adLoader);
               adView = activity.adLoader;
               Bundle extras = LayerBuilder.bundleOf(1, "npa");
               ActionDelegate requestBuilder = new ActionDelegate(28);
               requestBuilder.addAdExtras(extras);
               adView.loadAd(new AdRequest(requestBuilder));
            }
            break;
         }
         case 22: {
            MapMainActivity activity = (MapMainActivity)target;
            int width = activity.adContainer.getWidth();
            // Same banner setup, storing the ad view in adHandle.
            if(width > 0) {
               int widthDp = (int)((float)width / activity.getResources().getDisplayMetrics().density);
               AdBase adView = new AdBase(activity);
               activity.adHandle = adView;
               adView.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
               AdSizeInfo adSize = AdSizeInfo.forWidth(activity, widthDp);
               if(adSize.height > 75) {
                  adSize = AdSizeInfo.FALLBACK;
               }

               activity.adHandle.setAdSize(adSize);
               activity.adContainer.removeAllViews();
               activity.adContainer.addView(activity.adHandle);
               adView = activity.adHandle;
               Bundle extras = LayerBuilder.bundleOf(1, "npa");
               ActionDelegate requestBuilder = new ActionDelegate(28);
               requestBuilder.addAdExtras(extras);
               adView.loadAd(new AdRequest(requestBuilder));
            }
            break;
         }
         case 23: {
            MapTrackingActivity activity = (MapTrackingActivity)target;
            int width = activity.adContainer.getWidth();
            // Same banner setup, storing the ad view in adView.
            if(width > 0) {
               int widthDp = (int)((float)width / activity.getResources().getDisplayMetrics().density);
               AdBase adView = new AdBase(activity);
               activity.adView = adView;
               adView.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
               AdSizeInfo adSize = AdSizeInfo.forWidth(activity, widthDp);
               if(adSize.height > 75) {
                  adSize = AdSizeInfo.FALLBACK;
               }

               activity.adView.setAdSize(adSize);
               activity.adContainer.removeAllViews();
               activity.adContainer.addView(activity.adView);
               adView = activity.adView;
               Bundle extras = LayerBuilder.bundleOf(1, "npa");
               ActionDelegate requestBuilder = new ActionDelegate(28);
               requestBuilder.addAdExtras(extras);
               adView.loadAd(new AdRequest(requestBuilder));
            }
            break;
         }
         case 24: {
            int mode = NotifHistoryActivity.defaultMode;
            NotifHistoryActivity history = (NotifHistoryActivity)target;
            SQLiteDatabase database = (new AlertNotifier(history, 1)).getReadableDatabase();
            // Every stored row is read, newest timestamp first, so the list reaches the screen
            // already in display order.
            Cursor cursor = database.rawQuery("SELECT id,title,text,ts FROM notifs ORDER BY ts DESC", (String[])null);
            ArrayList records = new ArrayList();

            // Each row becomes one EventRecord with id, title, text and timestamp copied from the
            // four selected columns; an empty table gives an empty list.
            while(cursor.moveToNext()) {
               long id = cursor.getLong(0);
               String title = cursor.getString(1);
               String text = cursor.getString(2);
               long timestamp = cursor.getLong(3);
               EventRecord record = new EventRecord();
               record.id = id;
               record.title = title;
               record.text = text;
               record.timestamp = timestamp;
               records.add(record);
            }

            cursor.close();
            database.close();
            // The collected list goes to the UI thread through TaskDispatcher, after the cursor
            // and database are closed.
            history.runOnUiThread(new TaskDispatcher(0, (Activity)history, records));
            break;
         }
         case 25: {
            SpeedTextClickListener listener = (SpeedTextClickListener)target;
            Animation animation = AnimationUtils.loadAnimation(listener.activity, 2130771986);
            listener.activity.fullscreenIcon.startAnimation(animation);
            String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            NotificationManager manager = (NotificationManager)listener.activity.getSystemService("notification");
            Bitmap largeIcon = ((BitmapDrawable)listener.activity.getResources().getDrawable(2131231358, (Resources.Theme)null)).getBitmap();
            long now = System.currentTimeMillis();
            // The millisecond clock is reduced modulo Integer.MAX_VALUE so it fits an int request
            // code; 3000000000 becomes 852516353. Distinct codes keep each event's PendingIntent
            // separate.
            int requestCode = (int)(now % 2147483647L);
            SpeedTextActivity activity = listener.activity;
            Intent intent = new Intent(activity, EventChartActivity.class);
            // The event time is passed under both extras, so the chart screen gets the same value
            // as timestamp and id.
            intent.putExtra("event_ts", now);
            intent.putExtra("event_id", now);
            intent.addFlags(335544320);
            // A window of 15 seconds on each side of the press, 30 seconds in all, is used both to
            // pick the event time and, in its earlier half, to collect track points.
            long windowStart = now - 15000L;
            long windowEnd = now + 15000L;

            // Use the newest logged sample around the event, or the current time
            long eventTs;
            try {
               ArrayList samples = SpeedLog.samplesBetween(windowStart, windowEnd);
               if(!samples.isEmpty()) {
                  eventTs = ((SensorSample)samples.get(samples.size() - 1)).timestamp;
               } else {
                  eventTs = now;
               }
            } catch (Throwable e) {
               eventTs = now;
            }

            // The recorder is scheduled with the press time and the chosen event time before the
            // notification is built.
            DashCamRecorder.getInstance(listener.activity.getApplicationContext()).scheduleEvent(now, eventTs);
            PendingIntent contentIntent = PendingIntent.getActivity(listener.activity, requestCode, intent, 201326592);
            SpeedTextActivity builderContext = listener.activity;
            Notification notification = (new Notification.Builder(builderContext)).setLargeIcon(largeIcon).setSmallIcon(2131231358).setContentTitle("\ud83d\udcf1 REC\n\ud83d\udccd " + DigitalMainActivity.currentCity + " " + DigitalMainActivity.currentTemp + "\u00b0C" + DigitalMainActivity.roadConditionLabel + " \u2022 \ud83d\udcca PDF (\u00b115 s)").setContentText(LayerBuilder.builderOf("\ud83d\udd52 ", time, "\n\ud83d\udcc8 Speed: ").append((int)GpsService.currentSpeedKmh).append(" km/h").toString()).setContentIntent(contentIntent).setChannelId("0").build();
            // The channel is created before the built notification is passed on, since on recent
            // Android versions a notification on a channel that does not exist is not shown.
            NotificationChannel channel = new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            com.facebook.appevents.o_2.g(listener.activity.getApplicationContext(), notification);
            Context appContext = listener.activity.getApplicationContext();
            StringBuilder titleBuilder = new StringBuilder("\ud83d\udcf1 REC\n\ud83d\udccd ");
            titleBuilder.append(DigitalMainActivity.currentCity);
            titleBuilder.append(" ");
            titleBuilder.append(DigitalMainActivity.currentTemp);
            titleBuilder.append("\u00b0C");
            // The stored title uses the same city, temperature and road label as the notification
            // title but a different ending, so the history entry and the notification differ.
            String title = CameraMath.joinRest(titleBuilder, DigitalMainActivity.roadConditionLabel, " \u2022 \ud83d\udcf9 VIDEO (+15 s)");
            StringBuilder textBuilder = LayerBuilder.builderOf("\ud83d\udd52 ", time, "\n\ud83d\udcc8 Speed: ");
            // The new row's id from the notification store is passed to the recorder, linking the
            // recording to the history entry that the chart screen later looks up.
            long notificationId = AlertNotifier.insert(appContext, title, CameraMath.joinNumber((int)GpsService.currentSpeedKmh, " km/h", textBuilder), now);
            DashCamRecorder.getInstance(appContext).startEvent(now, eventTs, notificationId);

            // Collect distinct valid positions before the event; failures are ignored
            try {
               // Only samples from the 15 seconds before the press are used for the track, not the
               // later half of the window.
               ArrayList samples = SpeedLog.samplesBetween(windowStart, now);
               ArrayList points = new ArrayList();
               int count = samples.size();
               // 999 lies outside every real latitude and longitude, so the first valid sample
               // never matches these starting values and is always kept.
               double lastLatitude = 999.0D;
               double lastLongitude = 999.0D;
               int index = 0;

               while(index < count) {
                  SensorSample sample = (SensorSample)samples.get(index);
                  ++index;
                  if(!sample.valid) {
                     continue;
                  }

                  double latitude = sample.latitude;
                  // A sample is skipped only when both coordinates equal the last kept point; a
                  // repeat separated by a different point is kept again.
                  if(latitude == lastLatitude && sample.longitude == lastLongitude) {
                     continue;
                  }

                  lastLongitude = sample.longitude;
                  points.add(new double[]{latitude, lastLongitude});
                  lastLatitude = latitude;
               }

               // With no usable point, no track file is written at this stage.
               if(!points.isEmpty()) {
                  try {
                     StringUtil.writeTrack(appContext, now, now, points);
                  } catch (Throwable e) {
                     // export failure does not stop the recording
                  }
               }
            } catch (Throwable e) {
               // no track is written when the samples cannot be read
            }

            // Fifteen seconds after the press, a TrackExportTask runs on the main thread, matching
            // the end of the 30-second window.
            Looper mainLooper = Looper.getMainLooper();
            (new Handler(mainLooper)).postDelayed(new TrackExportTask(now, appContext, now, now, 10), 15000L);
            // Both icons are hidden before the countdown starts.
            listener.activity.sensorIcon.setVisibility(View.GONE);
            // This is the last step before the countdown, so the icons are already gone when the
            // timer begins.
            listener.activity.orientationIcon.setVisibility(View.GONE);
            (new ActivityCountdownTimer(listener)).start();
            break;
         }
         case 26:
            ((CarListener)((androidx.car.app.j_2)target).b(CarListener.class)).onEvent();
            break;
         case 27:
            ((com.applovin.impl.e1_2)target).notifyDataSetChanged();
            break;
         case 28:
            ((com.applovin.impl.a_2)target).b();
            break;
         // Any kind outside 0 to 28 lands here; commit writes the editor's pending changes
         // synchronously, and its result is ignored.
         default:
            ((SharedPreferences.Editor)target).commit();
      }

   }
}
