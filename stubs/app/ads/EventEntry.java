// Stand-in for a Mobile Ads event entry, renamed (outside code).
package app.ads;

public class EventEntry {
}
