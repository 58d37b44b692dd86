// Stand-in for Guava FutureCallback under a renamed package (outside code).
package app.futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable cause);
}
