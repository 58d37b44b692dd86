// Stand-in for AndroidX SoftwareKeyboardControllerCompat, obfuscated name (outside code): holds
// the view whose window the insets controllers work on.
package U;

import android.view.View;

public class v_2 {
    public final View view;

    public v_2(View view) {
        this.view = view;
    }

    /** As the CameraX video Recorder's clock (same obfuscated name): the current time in microseconds. */
    public static long H() {
        return android.os.SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
