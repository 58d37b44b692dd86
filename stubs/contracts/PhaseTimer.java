// Stand-in for AndroidX ActivityResultContracts under a renamed package (outside code); kind 2 is
// StartActivityForResult: the input intent is started as is and the result comes back as h.a_2.
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class PhaseTimer extends ActivityResultContract {
    public final int kind;

    public PhaseTimer(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new h.a_2(resultCode, intent);
    }
}
