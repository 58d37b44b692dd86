// Stand-in for the datatransport SQLiteEventStore, obfuscated name (outside code): it keeps, in
// memory, each persist task it runs under its lock.
package b6;

import java.util.ArrayList;
import java.util.List;

public class h_2 implements c6.c_2 {
    public final List<A0.a_2> persisted = new ArrayList<>();

    /** runCriticalSection */
    public synchronized void g(A0.a_2 criticalSection) {
        persisted.add(criticalSection);
    }
}
