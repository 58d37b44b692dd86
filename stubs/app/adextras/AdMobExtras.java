// Stand-in for a Kotlin bundleOf helper under a renamed package (outside code): {key: "value"}.
package app.adextras;

import android.os.Bundle;

public final class AdMobExtras {
    private AdMobExtras() {
    }

    public static Bundle buildExtras(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, String.valueOf(value));
        return bundle;
    }
}
