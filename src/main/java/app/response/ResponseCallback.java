package app.response;

import android.util.Log;

import app.call.HttpCall;
import app.call.HttpCallback;
import app.call.HttpResponse;
import app.maps.ActionDelegate;

import java.io.IOException;

/**
 * The HTTP callback of the camera finder's TomTom incidents request: holds the client holder, the
 * handler the answer is meant for and its kind. Kind 2 hands the answer to the finder's
 * ActionDelegate of kind 26, which turns the incidents into TOMTOM records.
 */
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
        if (!response.isSuccessful()) {
            Log.w("HttpCall", "HTTP " + response.code + ": " + call.request.url);
            return;
        }
        if (kind == 2) {
            ((ActionDelegate) handler).onIncidents(response.body);
        }
    }
}
