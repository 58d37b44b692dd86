// Stand-in for the car app library's CarToast under another name (outside code).
package messages;

import android.content.Context;

public class Snackbar extends G4.m {
    protected Snackbar(Context context, CharSequence text, int duration) {
        super(context, text, duration);
    }

    public static Snackbar make(Context context, CharSequence text, int duration) {
        if (context == null) {
            throw new NullPointerException("carContext");
        }
        return new Snackbar(context, text, duration);
    }

    public void show() {
        u();
    }
}
