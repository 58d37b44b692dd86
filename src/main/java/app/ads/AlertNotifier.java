package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The event history database: one row in notifs per alert (impact, ABS, TCS, ESP, REC...), with
 * the chart image path filled in later.
 */
public final class AlertNotifier extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "notifs.db";

    public AlertNotifier(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notifs (id INTEGER PRIMARY KEY, title TEXT, text TEXT, ts INTEGER, png_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Stores one alert in the history and returns its row id (-1 when it could not be stored). */
    public static long postAlert(Context context, String title, String text, long timestamp) {
        SQLiteDatabase db = new AlertNotifier(context, 1).getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id", timestamp);
            values.put("title", title);
            values.put("text", text);
            values.put("ts", timestamp);
            long id = db.insert("notifs", null, values);
            if (id == -1) {
                // Another alert took this millisecond: this one gets the next free id instead.
                values.putNull("id");
                id = db.insert("notifs", null, values);
            }
            return id;
        } finally {
            db.close();
        }
    }

    /** postAlert under the name the REC event uses. */
    public static long insert(Context context, String title, String text, long timestamp) {
        return postAlert(context, title, text, timestamp);
    }
}
