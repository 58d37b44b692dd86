// Stand-in for Play services BasePendingResult / ApiMethodImpl, renamed (outside code): holds its
// result once set and hands it to the callback through the main-thread handler (message 1).
package app.clientimpl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import app.api.ApiDescriptor;
import app.api.ApiResult;

import com.google.android.gms.common.api.ResultCallback;

public abstract class ApiCall {
    /** lock */
    public final Object a = new Object();
    /** result handler: message 1 carries Pair(callback, result) */
    public final Handler b = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Pair pair = (Pair) msg.obj;
                ((ResultCallback) pair.first).onResult((ApiResult) pair.second);
            }
        }
    };
    /** callback waiting for the result */
    public ResultCallback e;
    /** result consumed */
    public boolean i;
    public final ApiDescriptor api;
    public final Object clientKey;
    private ApiResult result;

    protected ApiCall(ApiDescriptor api) {
        this.api = api;
        this.clientKey = api != null ? api.clientKey : null;
    }

    /** Runs the call against the connected client and sets its result. */
    protected abstract ApiResult execute();

    final void run() {
        ApiResult r = execute();
        ResultCallback waiting;
        synchronized (a) {
            result = r;
            waiting = e;
            if (waiting != null) i = true;
        }
        if (waiting != null) b.sendMessage(b.obtainMessage(1, new Pair(waiting, r)));
    }

    /** isReady */
    public final boolean n() {
        synchronized (a) {
            return result != null;
        }
    }

    /** get the result and mark it consumed */
    public final ApiResult p() {
        synchronized (a) {
            i = true;
            return result;
        }
    }
}
