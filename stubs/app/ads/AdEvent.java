// Stand-in for an ads SDK event, renamed (outside code).
package app.ads;

public class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }
}
