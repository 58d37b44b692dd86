// Stand-in for the Firebase measurement local store, obfuscated name (outside code): an in-memory
// database; n0 says whether trigger URIs are kept (never, here).
package o7;

import android.database.sqlite.SQLiteDatabase;

public class m {
    public final D1_2 manager;
    public Object b;
    public boolean initialized;
    private SQLiteDatabase database;

    public m(D1_2 manager) {
        this.manager = manager;
    }

    public void H() {
        initialized = true;
    }

    public void P() {
    }

    public void F() {
    }

    public void G() {
    }

    public boolean n0() {
        return false;
    }

    /** Queued upload batches: row id to app id, and their retry counts. */
    public final java.util.LinkedHashMap<Long, String> queue = new java.util.LinkedHashMap<>();
    public final java.util.HashMap<Long, Integer> retries = new java.util.HashMap<>();

    /** Deletes an uploaded batch. */
    public void M(long rowId) {
        queue.remove(rowId);
        retries.remove(rowId);
    }

    /** Whether the app still has queued batches. */
    public boolean L(String appId) {
        return queue.containsValue(appId);
    }

    /** Counts a failed upload attempt of a batch. */
    public void S(long rowId) {
        retries.merge(rowId, 1, Integer::sum);
    }

    public SQLiteDatabase v0() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return database;
    }
}
