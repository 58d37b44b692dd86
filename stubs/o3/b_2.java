// Stand-in for the AndroidX SupportSQLiteDatabase, obfuscated name (outside code): b is the
// framework database; a/q/g begin, mark successful and end a transaction.
package o3;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final Object b;

    public b_2(SQLiteDatabase database) {
        this.b = database;
    }

    public void a() {
        ((SQLiteDatabase) b).beginTransaction();
    }

    public void q() {
        ((SQLiteDatabase) b).setTransactionSuccessful();
    }

    public void g() {
        ((SQLiteDatabase) b).endTransaction();
    }
}
