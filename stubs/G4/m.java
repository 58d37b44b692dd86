// Stand-in for the car app library's CarToast (outside code, obfuscated name). The car host
// shows the text; here each shown toast is kept in a list.
package G4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class m {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    /** Every toast the host showed, oldest first. */
    public static final List<CharSequence> shown = Collections.synchronizedList(new ArrayList<>());

    public final Context context;
    public final CharSequence text;
    public final int duration;

    protected m(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    /** makeText */
    public static m n(Context context, CharSequence text, int duration) {
        if (context == null) {
            throw new NullPointerException("carContext");
        }
        return new m(context, text, duration);
    }

    /** show */
    public void u() {
        if (text == null) {
            throw new IllegalStateException("The text must not be null");
        }
        shown.add(text);
    }
}
