// Stand-in for the Guava FutureCallback under a renamed name (outside code).
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
