// Stand-in for an ads SDK event handler, renamed (outside code).
package app.ads;

public interface AdCallback {
    void handle(AdEvent event);

    /** The ad engine's JSON answer; nothing listens here by default. */
    default void complete(org.json.JSONObject json) {
    }

    /** The ad engine's failure; nothing listens here by default. */
    default void fail(Exception error) {
    }
}
