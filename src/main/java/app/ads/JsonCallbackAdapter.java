/*
 * Forwards JSON results and error messages to an AdCallback in one of two modes. Mode 0 passes
 * everything straight through. Any other mode drops an IllegalStateException thrown by the
 * callback and turns a JSONException from complete into a fail call. It also maps a null error
 * message to a DecodeException with no message.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import app.errors.DecodeException;

public final class JsonCallbackAdapter implements JsonCallback {
    public final int mode;
    public final AdCallback callback;

    public JsonCallbackAdapter(AdCallback adCallback, int mode) {
        this.mode = mode;
        this.callback = adCallback;
    }

    @Override
    public final void handleJson(JSONObject json) {
        switch (this.mode) {
            case 0:
                this.callback.complete(json);
                return;
            default:
                try {
                    // complete() may throw JSONException without declaring it
                    if (false) {
                        // Never runs; it only makes the JSONException catch below legal to
                        // compile.
                        throw (JSONException) null;
                    }
                    // If this throws IllegalStateException, the method returns without calling the
                    // callback again. A JSONException is passed on to fail instead.
                    this.callback.complete(json);
                    return;
                } catch (IllegalStateException ignored) {
                    return;
                } catch (JSONException e) {
                    this.callback.fail(e);
                    return;
                }
        }
    }

    @Override
    public final void handleError(String message) {
        switch (this.mode) {
            case 0:
                // Mode 0 passes the message unchanged, even when it is null.
                this.callback.fail(new DecodeException(message));
                return;
            default:
                try {
                    // A null message picks the no-argument constructor instead of passing null as
                    // the message.
                    if (message == null) {
                        this.callback.fail(new DecodeException());
                        return;
                    } else {
                        this.callback.fail(new DecodeException(message));
                        return;
                    }
                } catch (IllegalStateException ignored) {
                    return;
                }
        }
    }
}
