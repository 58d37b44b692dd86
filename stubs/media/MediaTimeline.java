// Stand-in for the Media3 Timeline under a renamed package (outside code): this base is the empty
// timeline; getPeriod fills and returns the period object it is handed.
package media;

public class MediaTimeline {
    public boolean isEmpty() {
        return true;
    }

    public Period getPeriod(Object periodUid, Period period) {
        period.uid = periodUid;
        return period;
    }

    /** The Media3 Timeline.Period: its position in its window. */
    public static class Period {
        public Object uid;
        public long positionInWindowUs;
    }
}
