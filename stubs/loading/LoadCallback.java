// Stand-in for a Mobile Ads internal load callback, renamed (outside code).
package loading;

public interface LoadCallback {
    void onLoadSucceeded(int code, long startTime);

    void onLoadFailed(int code, String message, long startTime);
}
