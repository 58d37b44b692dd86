// Stand-in for an OkHttp callback adapter, renamed (outside code): holds the client holder, the
// handler the answer is meant for and its kind; it reads and drops the answer.
package app.response;

import android.util.Log;

import app.call.HttpCall;
import app.call.HttpCallback;
import app.call.HttpResponse;

import java.io.IOException;

public final class ResponseCallback implements HttpCallback {
    public final Object owner;
    public final boolean flag;
    public final Object handler;
    public final int kind;

    public ResponseCallback(Object owner, boolean flag, Object handler, int kind) {
        this.owner = owner;
        this.flag = flag;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        Log.w("HttpCall", "request failed: " + call.request.url, e);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        if (!response.isSuccessful()) Log.w("HttpCall", "HTTP " + response.code + ": " + call.request.url);
    }
}
