// Stand-in for AndroidX ContextCompat (API 28 helpers), obfuscated name (outside code).
package R0;

import android.content.Context;
import java.util.concurrent.Executor;

public final class m {
    private m() {
    }

    /** getMainExecutor */
    public static Executor e(Context context) {
        return context.getMainExecutor();
    }
}
