// Stand-in for the car app library's CarToast under another name (outside code).
package app.ui;

import android.content.Context;

public class CarMessage extends G4.m {
    protected CarMessage(Context context, CharSequence text, int duration) {
        super(context, text, duration);
    }

    public static CarMessage make(Context context, CharSequence text, int duration) {
        if (context == null) {
            throw new NullPointerException("carContext");
        }
        return new CarMessage(context, text, duration);
    }

    public void show() {
        u();
    }
}
