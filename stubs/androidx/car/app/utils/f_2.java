// Stand-in for the car app library's RemoteUtils, obfuscated name (outside code): sends a call's
// outcome back to the host.
package androidx.car.app.utils;

import androidx.car.app.IOnDoneCallback;

public final class f_2 {
    private f_2() {
    }

    /** sendSuccessResponseToHost */
    public static void c(IOnDoneCallback callback, String callName, Object response) {
        callback.onSuccess(response);
    }

    /** sendSuccessResponseToHost, the form DispatchTask calls */
    public static void g(IOnDoneCallback callback, String callName, Object response) {
        c(callback, callName, response);
    }

    /** sendFailureResponseToHost */
    public static void f(IOnDoneCallback callback, String callName, Throwable error) {
        callback.onFailure(error);
    }
}
