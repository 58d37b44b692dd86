// Stand-in for the Room RoomDatabase, obfuscated name (outside code): c opens the database, g runs
// a query, h is the close lock, f says whether writes go through a transaction.
package j3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class f_2 {
    public final Helper c;
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public boolean f;

    public f_2(SQLiteDatabase database) {
        this.c = new Helper(database);
    }

    public Cursor g(A.c_2 query) {
        return ((SQLiteDatabase) c.l().b).rawQuery(query.sql, null);
    }

    /** The open helper: l() is its writable database. */
    public static final class Helper {
        private final o3.b_2 database;

        public Helper(SQLiteDatabase database) {
            this.database = new o3.b_2(database);
        }

        public o3.b_2 l() {
            return database;
        }
    }
}
