// Stand-in for the Guava FutureCallback, obfuscated name (outside code).
package J;

public interface c_2 {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
