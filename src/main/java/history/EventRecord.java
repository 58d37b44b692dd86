package history;

/**
 * One row of the event history (table notifs): id, time, title and text.
 */
public final class EventRecord {
    public long id;
    public long timestamp;
    public String title;
    public String text;
}
