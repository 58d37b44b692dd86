/*
 * Handles clicks for several unrelated screens through one listener whose kind, fixed at
 * construction, selects the action and decides how onClick casts target and extra. Kinds 0 and 4
 * ask a speed screen for camera permission, 1 stops navigation and resets the main screen's route
 * state and labels, 2 empties the stored notification history, 3 records that a prompt was shown,
 * and any other kind opens the chart screen for one history event. Each kind that holds a dialog
 * dismisses it after acting.
 */
package app.callbacks;

import app.ads.AlertNotifier;
import app.dispatch2.SwitchRunnable;
import app.helpers.AppUtils;

import callbacks.Action2;

import dialogs.DialogHolder;

import history.EventRecord;
import history.EventWrapper;

import maps.MapController;

import app.navigation.MapState;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.NotifHistoryActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * target and extra are stored untyped, and their real types must match kind, or onClick throws
     * ClassCastException on the first click.
     */
    public ClickAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MapController mapController = DigiSpeedActivity.googleMap;
                DigiSpeedActivity digiSpeedActivity = (DigiSpeedActivity) this.target;
                digiSpeedActivity.getClass();
                // Request code 101 identifies this request; the dialog in extra is dismissed right
                // away, whether or not permission is later granted.
                AppUtils.requestPermissionsCompat(digiSpeedActivity, new String[]{"android.permission.CAMERA"}, 101);
                ((AlertDialog) this.extra).dismiss();
                return;
            case 1:
                DigitalMainActivity digitalMainActivity = (DigitalMainActivity) this.target;
                String language = (String) this.extra;
                int i = DigitalMainActivity.defaultMode;
                digitalMainActivity.clearRoute();
                DigitalMainActivity.carNavStopRequest = 1;
                // Clears the shared route state field by field; lastStep goes to -1 while
                // stepIndex and timestamp go to 0.
                MapState routeState = digitalMainActivity.routeState;
                routeState.start = null;
                routeState.position = null;
                routeState.provider = null;
                routeState.stepIndex = 0;
                routeState.timestamp = 0L;
                routeState.enabled = false;
                routeState.lastStep = -1;
                alerts.AlertHolder.trafficInfo = null;
                // extra carries a language code; any code not listed, English included, falls back
                // to the English label, and es and pt share the same text.
                if (language.equals("tr")) {
                    DigitalMainActivity.destinationLabel.setText("Varış noktası ➤");
                } else if (language.equals("de")) {
                    DigitalMainActivity.destinationLabel.setText("Ziel ➤");
                } else if (language.equals("es")) {
                    DigitalMainActivity.destinationLabel.setText("Destino ➤");
                } else if (language.equals("it")) {
                    DigitalMainActivity.destinationLabel.setText("Destinazione ➤");
                } else if (language.equals("fr")) {
                    DigitalMainActivity.destinationLabel.setText("Destination ➤");
                } else if (language.equals("pt")) {
                    DigitalMainActivity.destinationLabel.setText("Destino ➤");
                } else {
                    DigitalMainActivity.destinationLabel.setText("Destination ➤");
                }
                // The route panel is GONE, so it takes no layout space.
                DigitalMainActivity.routeInfoPanel.setVisibility(View.GONE);
                DigitalMainActivity.navigationButton.setImageResource(R.drawable.ic_popup_stoped_route);
                // Uses the same language choice as the label above, so toast and label match;
                // unknown codes again give English.
                Toast.makeText(digitalMainActivity, language.equals("tr") ? "Navigasyon durduruldu" : language.equals("de") ? "Navigation beendet" : language.equals("es") ? "Navegación detenida" : language.equals("it") ? "Navigazione interrotta" : language.equals("fr") ? "Navigation arrêtée" : language.equals("pt") ? "Navegação encerrada" : "Navigation stopped", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                int i2 = NotifHistoryActivity.defaultMode;
                NotifHistoryActivity notifHistoryActivity = (NotifHistoryActivity) this.target;
                AlertNotifier alertNotifier = new AlertNotifier(notifHistoryActivity, 1);
                // delete with a null where clause removes every row of notifs, and the database is
                // closed before the background work starts.
                SQLiteDatabase writableDatabase = alertNotifier.getWritableDatabase();
                writableDatabase.delete("notifs", null, null);
                writableDatabase.close();
                // Started only after the delete has returned, so the runnable runs after the table
                // is already empty.
                new Thread(new SwitchRunnable(notifHistoryActivity, 24)).start();
                ((DialogHolder) this.extra).dismiss();
                return;
            case 3:
                SharedPreferences sharedPreferences = (SharedPreferences) this.target;
                AlertDialog alertDialog = (AlertDialog) this.extra;
                // apply writes the flag asynchronously, so the dialog closes without waiting for
                // disk.
                sharedPreferences.edit().putBoolean("asked_once", true).apply();
                alertDialog.dismiss();
                return;
            case 4:
                MapController mapController3 = SpeedTextActivity.mapInstance;
                SpeedTextActivity speedTextActivity = (SpeedTextActivity) this.target;
                speedTextActivity.getClass();
                AppUtils.requestPermissionsCompat(speedTextActivity, new String[]{"android.permission.CAMERA"}, 101);
                ((AlertDialog) this.extra).dismiss();
                return;
            default:
                // Reached for every kind other than 0 to 4; if the wrapper has no click listener,
                // the click does nothing.
                Action2 action2 = ((EventWrapper) this.target).clickListener;
                if (action2 != null) {
                    int i3 = NotifHistoryActivity.defaultMode;
                    // The listener's host launches the chart screen and must be a
                    // NotifHistoryActivity.
                    NotifHistoryActivity notifHistoryActivity2 = (NotifHistoryActivity) action2.host;
                    notifHistoryActivity2.getClass();
                    Intent intent = new Intent(notifHistoryActivity2, com.demo.carhudspeedometer.activity.EventChartActivity.class);
                    EventRecord eventRecord = (EventRecord) this.extra;
                    intent.putExtra("event_id", eventRecord.id);
                    long timestamp = eventRecord.timestamp;
                    intent.putExtra("event_ts", timestamp);
                    // The millisecond timestamp is rendered as day.month.year with 24-hour time,
                    // in the default locale and the device time zone.
                    String format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(timestamp));
                    String title = eventRecord.title;
                    // A null or empty title becomes a fixed label, so title_line always has text
                    // after the separator.
                    if (title == null || title.isEmpty()) {
                        title = "Example Labs";
                    }
                    // title_line joins the formatted time and the title with two spaces, a bullet
                    // and two spaces.
                    intent.putExtra("title_line", format + "  •  " + title);
                    String text = eventRecord.text;
                    // Null text becomes an empty string, so text_line is never null.
                    if (text == null) {
                        text = "";
                    }
                    intent.putExtra("text_line", text);
                    notifHistoryActivity2.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
