// Stand-in for the Room InvalidationTracker, obfuscated name (outside code): c is its database,
// d the pending-refresh flag, h its observers, f the observer notifier.
package j3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 {
    public final f_2 c;
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final Observers h = new Observers();
    public final Notifier f = new Notifier();

    public c_2(f_2 database) {
        this.c = database;
    }

    /** Whether the database is open. */
    public boolean a() {
        return ((android.database.sqlite.SQLiteDatabase) c.c.l().b).isOpen();
    }

    public static final class Observers implements Iterable<Map.Entry> {
        public final LinkedHashMap<Object, b_2> map = new LinkedHashMap<>();

        @Override
        public Iterator<Map.Entry> iterator() {
            return new r.b_2((Iterator) map.entrySet().iterator());
        }
    }

    public static final class Notifier {
        public int refreshes;

        public void t() {
            refreshes++;
        }
    }
}
