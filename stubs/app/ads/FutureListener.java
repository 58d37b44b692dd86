// Stand-in for Guava FutureCallback as the ads SDK uses it, renamed (outside code).
package app.ads;

public interface FutureListener {
    void onResult(Object result);

    void onFailure(Throwable t);
}
