// Stand-in for an ads SDK event logger interface, renamed (outside code).
package app.ads;

public interface EventLogger {
    void logError(String key, String message);

    void logInfo(String key);

    void logWarning(String key);

    void onDone();

    void onReset();

    void onStart(String key);
}
