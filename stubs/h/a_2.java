// Stand-in for AndroidX ActivityResult, obfuscated name (outside code): a = resultCode, b = data.
package h;

import android.content.Intent;

public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
