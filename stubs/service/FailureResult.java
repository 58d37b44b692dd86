// Stand-in for the Kotlin coroutines channel failure result under a renamed name (outside code).
package service;

public class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
