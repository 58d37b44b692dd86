// Stand-in for AndroidX ActivityResultContract (outside code).
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * There is no synchronous-result hook, unlike the library.
 */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
