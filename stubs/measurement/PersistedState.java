// Stand-in for the Play services measurement persisted state, renamed (outside code): kept in memory.
package measurement;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class PersistedState {
    public final AtomicReference<String> savedUri = new AtomicReference<>();
    public final AtomicLong savedAt = new AtomicLong();
}
