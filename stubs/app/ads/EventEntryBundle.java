// Stand-in for a Mobile Ads event-entry pair of lists, renamed (outside code).
package app.ads;

import java.util.List;

public class EventEntryBundle {
    public final List first;
    public final List second;

    public EventEntryBundle(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
