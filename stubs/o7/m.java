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

    public SQLiteDatabase v0() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return database;
    }
}
